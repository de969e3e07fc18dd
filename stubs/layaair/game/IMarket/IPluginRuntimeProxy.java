// Stand-in for the game engine's runtime proxy type. The stand-in engine only keeps the proxy, so it holds nothing.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
