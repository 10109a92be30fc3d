/*
 * Fills AccountManager's username, password and bet type from the BetEntry at the newly selected
 * position, so the save listener later writes back into the entry that is on show.
 */
package com.android.d4;

import android.view.View;
import android.widget.AdapterView;

import com.android.d4.engine.data.BetEntry;

// Shows the chosen downline account; its payout type maps to the bet type positions as in onCreate.
final class AccountSelectedListener implements AdapterView.OnItemSelectedListener {
    private final AccountManager manager;

    AccountSelectedListener(AccountManager manager) {
        this.manager = manager;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        BetEntry entry = manager.settings.get(position);
        manager.usernameInput.setText(entry.username);
        manager.passwordInput.setText(entry.password);
        // payoutType 0 selects position 1 and 3 selects position 2; anything else, the default 1
        // included, selects 0. An unknown type such as 2 is therefore saved back as 1.
        if (entry.payoutType == 0) {
            manager.betTypeSpinner.setSelection(1);
        } else if (entry.payoutType == 3) {
            manager.betTypeSpinner.setSelection(2);
        } else {
            manager.betTypeSpinner.setSelection(0);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
