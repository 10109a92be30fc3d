/*
 * Shows a message in an alert whose single OK button just closes it; nothing is reported back to
 * the caller.
 */
package com.android.d4.engine.ui;

import android.app.AlertDialog;
import android.content.Context;

public final class MessageDialog {

    public static void show(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
