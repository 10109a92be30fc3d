/*
 * Keeps at most one platform progress dialog in a static field. show closes the previous one
 * first, and dismiss does nothing when no dialog is open.
 */
package com.android.d4.engine.ui;

import android.app.Activity;

// The one progress dialog shown while a fetch runs.
public final class ProgressDialog {
    private static android.app.ProgressDialog dialog;

    public static void show(Activity activity, String title, String message) {
        dismiss();
        // The last argument makes the dialog indeterminate.
        dialog = android.app.ProgressDialog.show(activity, title, message, true);
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
