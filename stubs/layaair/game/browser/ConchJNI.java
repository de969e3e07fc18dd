// Stand-in for the game engine's script bridge (the engine can't be had here): no script runs,
// each script the game would run is logged, so a run shows what the game script hears.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
