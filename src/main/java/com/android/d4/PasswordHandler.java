/*
 * Handles Password's fetch answer on the main thread. It reads the new password field again and
 * stores it both in the session user and in PREF_LOGIN, so Launcher restores it on the next start.
 * It then shows the answer body in a dialog.
 */
package com.android.d4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.d4.engine.data.AppSession;
import com.android.d4.engine.data.HttpFetcher;
import com.android.d4.engine.data.PrefsHelper;
import com.android.d4.engine.ui.MessageDialog;

// On success the new password becomes the session's and the saved login's.
final class PasswordHandler extends Handler {
    private final Password password;

    PasswordHandler(Password password) {
        super(Looper.getMainLooper());
        this.password = password;
    }

    @Override
    public void handleMessage(Message msg) {
        HttpFetcher fetcher = HttpFetcher.answer(password, msg);
        if (fetcher == null) {
            return;
        }
        // The field is read when the answer arrives, not when the request was sent, so any edit
        // made in between is what gets stored.
        String newPassword = password.newPasswordInput.getText().toString();
        AppSession.currentUser.password = newPassword;
        PrefsHelper.putString(password, "PREF_LOGIN", "password", newPassword);
        MessageDialog.show(password, fetcher.body());
    }
}
