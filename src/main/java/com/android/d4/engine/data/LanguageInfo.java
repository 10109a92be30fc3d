/*
 * Reads the saved index once at construction. setLanguageIndex keeps the field and PREF_LANGUAGE
 * in step, and the server number and the Locale are both derived from that one index.
 */
package com.android.d4.engine.data;

import android.content.Context;

import java.io.Serializable;
import java.util.Locale;

// The session language: index 0 English, 1 Chinese, kept in preferences.
public final class LanguageInfo implements Serializable {
    private int languageIndex;

    public LanguageInfo(Context context) {
        // Only a stored "1" selects index 1; a missing key or any other value gives 0.
        this.languageIndex = "1".equals(PrefsHelper.getString(context, "PREF_LANGUAGE", "index")) ? 1 : 0;
    }

    public final void setLanguageIndex(Context context, int index) {
        // There is no range check here; because the constructor yields 0 or 1,
        // LanguageClickListener's 1 - index keeps the value within 0 and 1.
        this.languageIndex = index;
        PrefsHelper.putString(context, "PREF_LANGUAGE", "index", Integer.toString(index));
    }

    public final int getLanguageIndex() {
        return this.languageIndex;
    }

    // The number the server gets as &lang=.
    public final int getLanguage() {
        return this.languageIndex;
    }

    public final Locale getLocale() {
        // Any index other than 1 gives English.
        return this.languageIndex == 1 ? Locale.CHINESE : Locale.ENGLISH;
    }
}
