/*
 * Edits the BetEntry held in manager.settings in place, then sends it. The local list therefore
 * already holds the new values before the server answers, and the answer goes to manager.handler
 * under request code 0.
 */
package com.android.d4;

import android.view.View;

import com.android.d4.engine.data.AppSession;
import com.android.d4.engine.data.BetEntry;
import com.android.d4.engine.data.HttpFetcher;
import com.android.d4.engine.data.UrlEncoder;

// Writes the fields back into the chosen account and posts it.
final class AccountSaveClickListener implements View.OnClickListener {
    private final AccountManager manager;

    AccountSaveClickListener(AccountManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        BetEntry entry = manager.settings.get(manager.roleSpinner.getSelectedItemPosition());
        entry.username = manager.usernameInput.getText().toString().trim();
        entry.password = manager.passwordInput.getText().toString();
        int position = manager.betTypeSpinner.getSelectedItemPosition();
        // The bet type position maps to a payoutType: 1 gives 0, 2 gives 3, and any other position
        // gives 1. This is the inverse of AccountSelectedListener, so picking position 2 posts
        // payout=3.
        if (position == 1) {
            entry.payoutType = 0;
        } else if (position == 2) {
            entry.payoutType = 3;
        } else {
            entry.payoutType = 1;
        }
        // Username and password are URL-encoded because they are free text; id and payoutType are
        // ints and go in as they are.
        HttpFetcher.fetchInBackground(manager, manager.handler, 0, "updateMember.aspx?", AppSession.buildQuery()
                + "&id=" + entry.id + "&username=" + UrlEncoder.encodeUrl(entry.username)
                + "&password=" + UrlEncoder.encodeUrl(entry.password) + "&payout=" + entry.payoutType);
    }
}
