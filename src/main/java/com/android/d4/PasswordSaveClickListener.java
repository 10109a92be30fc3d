package com.android.d4;

import android.view.View;

import com.android.d4.engine.data.AppSession;
import com.android.d4.engine.data.HttpFetcher;

final class PasswordSaveClickListener implements View.OnClickListener {
    private final Password password;

    PasswordSaveClickListener(Password password) {
        this.password = password;
    }

    @Override
    public void onClick(View v) {
        HttpFetcher.fetchInBackground(password, password.handler, 0, "changePassword.aspx?",
                AppSession.buildQuery() + "&newPass=" + password.newPasswordInput.getText());
    }
}
