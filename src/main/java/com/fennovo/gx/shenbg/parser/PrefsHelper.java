/*
 * Wraps one private preferences file that is opened once in the constructor. Reads fall back to
 * the given default, and each write commits synchronously.
 */
package com.fennovo.gx.shenbg.parser;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes strings in the private SharedPreferences file of the given name
 * (also used as util.DBHelper).
 */
public class PrefsHelper {
    private SharedPreferences prefs;

    public PrefsHelper(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /** A null value removes the key. */
    public void putString(String key, String value) {
        // commit blocks until the value is written, so a call on the main thread waits for the
        // disk.
        prefs.edit().putString(key, value).commit();
    }
}
