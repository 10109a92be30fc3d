/*
 * Reads the item URL, username and password from Main's login fields. It stores them under
 * PREF_LOGIN, where Launcher reads them back, and sets them on the session user. It then posts
 * login.aspx with request code 1 to this listener's own LoginHandler.
 */
package com.android.d4;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.android.d4.engine.data.AppSession;
import com.android.d4.engine.data.HttpFetcher;
import com.android.d4.engine.data.PrefsHelper;

// Keeps the login for the next start, then asks the server to check it.
final class LoginClickListener implements View.OnClickListener {
    private final Main main;
    private final Handler handler;

    LoginClickListener(Main main) {
        this.main = main;
        // One LoginHandler is created per listener, so every login answer from this button reaches
        // the handler that opens Menu.
        this.handler = new LoginHandler(main);
    }

    @Override
    public void onClick(View v) {
        String item = ((EditText)main.findViewById(R.id.loginItemUrl)).getText().toString().trim();
        String username = ((EditText)main.findViewById(R.id.loginUsername)).getText().toString().trim();
        // The username is trimmed but the password is not, so leading or trailing spaces in a
        // password are kept and sent.
        String password = ((EditText)main.findViewById(R.id.loginPassword)).getText().toString();
        PrefsHelper.putString(main, "PREF_LOGIN", "item_url", item);
        PrefsHelper.putString(main, "PREF_LOGIN", "username", username);
        PrefsHelper.putString(main, "PREF_LOGIN", "password", password);
        // The session user is set before the request goes out and stays set whatever the answer
        // is.
        AppSession.currentUser.username = username;
        AppSession.currentUser.password = password;
        HttpFetcher.fetchInBackground(main, handler, 1, "login.aspx?", AppSession.buildQuery());
    }
}
