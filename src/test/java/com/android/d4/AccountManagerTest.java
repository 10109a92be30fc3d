/*
 * Logs in as agent1 and opens row A8 into AccountManager, where the first downline account is
 * loaded. It then switches the role spinner to the second account, changes that account's password
 * and bet type, and saves. Reopening A8 checks that a fresh fetch returns the saved values.
 */
package com.android.d4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;

public class AccountManagerTest extends ServerTestCase {

    @Test
    public void savedAccountComesBackFromAFreshFetch() throws Exception {
        Menu menu = login("agent1", "agent123");
        clickRow(menu, "A8");
        AccountManager manager = next(menu, AccountManager.class);
        assertEquals("player1", ((EditText)manager.findViewById(R.id.accountUsername)).getText().toString());
        assertEquals(1, manager.betTypeSpinner.getSelectedItemPosition());

        manager.roleSpinner.setSelection(1);
        // Idling the main looper runs the spinner's selection listener, which refills the fields
        // for the newly selected account.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("player2", manager.usernameInput.getText().toString());
        assertEquals(2, manager.betTypeSpinner.getSelectedItemPosition());
        manager.passwordInput.setText("secret2");
        manager.betTypeSpinner.setSelection(0);
        manager.findViewById(R.id.saveAccountDetails).performClick();
        assertEquals("Account player2 saved", awaitMessage());

        clickRow(menu, "A8");
        AccountManager fresh = next(menu, AccountManager.class);
        assertEquals(1, fresh.settings.get(1).payoutType);
        assertEquals("secret2", fresh.settings.get(1).password);
    }
}
