/*
 * Reads and writes single strings in private SharedPreferences files chosen by name; a missing key
 * reads as the default "".
 */
package com.android.d4.engine.data;

import android.content.Context;

public final class PrefsHelper {

    public static String getString(Context context, String prefsName, String key) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String prefsName, String key, String value) {
        // commit writes synchronously, so the value is on disk before this call returns.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
