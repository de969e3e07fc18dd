/*
 * One shared reader over the application's private "setting" preferences, with string, int and
 * boolean lookups that take a caller default.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import mainApplication.App;

/**
 * The app's settings. Each read goes to the SharedPreferences at the call, so a changed setting
 * applies to the next read; an unset key gives the default passed in.
 */
public class SettingSp {
    private static final SettingSp instance = new SettingSp();

    public static SettingSp getInstance() {
        return instance;
    }

    private SharedPreferences sp() {
        // Looked up on every call, so this depends on App.getInstance() at read time, not when the
        // class loads.
        return App.getInstance().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public String getStringValue(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }
}
