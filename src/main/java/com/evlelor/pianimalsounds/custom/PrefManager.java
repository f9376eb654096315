/*
 * Reads and writes int values by key in one private SharedPreferences file.
 */
package com.evlelor.pianimalsounds.custom;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlelor.pianimalsounds.Utils.Utils;

/**
 * The app's own counters, kept in the Utils.PREF_NAME preferences.
 */
public class PrefManager {

    public SharedPreferences preferences;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences(Utils.PREF_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        // Returns defaultValue when the key was never written.
        return preferences.getInt(key, defaultValue);
    }

    public void setInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background, reporting no failure.
        preferences.edit().putInt(key, value).apply();
    }
}
