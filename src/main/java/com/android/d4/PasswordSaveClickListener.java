/*
 * Sends the new password field's text, URL-encoded, to changePassword.aspx together with the
 * session query under request code 0; the answer goes to password.handler.
 */
package com.android.d4;

import android.view.View;

import com.android.d4.engine.data.AppSession;
import com.android.d4.engine.data.HttpFetcher;
import com.android.d4.engine.data.UrlEncoder;

final class PasswordSaveClickListener implements View.OnClickListener {
    private final Password password;

    PasswordSaveClickListener(Password password) {
        this.password = password;
    }

    @Override
    public void onClick(View v) {
        HttpFetcher.fetchInBackground(password, password.handler, 0, "changePassword.aspx?",
                AppSession.buildQuery() + "&newPass=" + UrlEncoder.encodeUrl(password.newPasswordInput.getText().toString()));
    }
}
