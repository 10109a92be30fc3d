/*
 * Parses the login answer on the main thread into AppSession's current user and base URL, then
 * opens Menu for a result with request code 1. A null answer leaves the session unchanged and
 * opens nothing.
 */
package com.android.d4;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.d4.engine.data.AppSession;
import com.android.d4.engine.data.HttpFetcher;
import com.android.d4.engine.data.StringUtil;

// The login answer: role code, account id, display name, hierarchy, base URL, a line each.
final class LoginHandler extends Handler {
    private final Main main;

    LoginHandler(Main main) {
        super(Looper.getMainLooper());
        this.main = main;
    }

    @Override
    public void handleMessage(Message msg) {
        HttpFetcher fetcher = HttpFetcher.answer(main, msg);
        if (fetcher == null) {
            return;
        }
        // The body needs at least five lines: fewer throws ArrayIndexOutOfBoundsException, and a
        // non-numeric second line makes parseInt throw. For example, a second line of 42 sets
        // accountId to 42.
        String[] lines = StringUtil.split(fetcher.body(), "\n");
        AppSession.currentUser.setRole(lines[0]);
        AppSession.currentUser.accountId = Integer.parseInt(lines[1]);
        AppSession.currentUser.displayName = lines[2];
        AppSession.currentUser.hierarchy = lines[3];
        AppSession.baseUrl = lines[4];
        main.startActivityForResult(new Intent(main, Menu.class), 1);
    }
}
