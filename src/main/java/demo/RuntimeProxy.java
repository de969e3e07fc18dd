/*
 * Holds the activity passed at construction and implements the engine's runtime proxy interface
 * without overriding any method.
 */
package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * The runtime proxy that initEngine hands the engine, for the activity that runs the game.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {
    private Activity mActivity;

    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }
}
