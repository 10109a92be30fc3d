package com.android.d4.engine.data;

import android.app.Activity;

public final class Sharer {

    // Plain-text share to any app the user picks.
    public static void share(Activity activity, String text) {
        // No recipient is passed, so only the text is handed on.
        SmsShareUtil.shareToApp(activity, null, text);
    }
}
