/*
 * Displays the body of a fetch answer in a message dialog over the activity it was built with, and
 * does nothing when HttpFetcher.answer returns null.
 */
package com.android.d4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.d4.engine.data.HttpFetcher;
import com.android.d4.engine.ui.MessageDialog;

// Shows the server's answer to a save.
class AccountManagerHandler extends Handler {
    private final Activity activity;

    AccountManagerHandler(Activity activity) {
        // The main looper makes handleMessage run on the UI thread, whichever thread posts the
        // message, and the dialog needs the UI thread.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        HttpFetcher fetcher = HttpFetcher.answer(activity, msg);
        if (fetcher != null) {
            MessageDialog.show(activity, fetcher.body());
        }
    }
}
