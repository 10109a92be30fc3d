package com.android.d4;

import android.app.Activity;
import android.view.View;

import com.android.d4.engine.data.AppSession;

// Switches between the two languages, keeps the choice, and has Main rebuilt in it.
final class LanguageClickListener implements View.OnClickListener {
    private final Main main;

    LanguageClickListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        // 1 - index flips between 0 and 1, so the index must stay one of those two.
        AppSession.languageInfo.setLanguageIndex(main, 1 - AppSession.languageInfo.getLanguageIndex());
        // Reuses Main's result path with request code 0 to rebuild the screen in the new language.
        main.onActivityResult(0, Activity.RESULT_OK, null);
    }
}
