/*
 * Tests the Password screen. Save is enabled only when the current password matches the session's,
 * the new one has six or more characters and the confirmation is the same. A saved change must
 * update the session and the stored login. After it, only the new password can log in.
 */
package com.android.d4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.d4.engine.data.AppSession;
import com.android.d4.engine.data.PrefsHelper;

import org.junit.Test;

public class PasswordTest extends ServerTestCase {

    @Test
    public void saveNeedsTheCurrentPasswordAndASixCharacterConfirmedOne() throws Exception {
        Menu menu = login("player1", "player123");
        clickRow(menu, "A6");
        Password password = next(menu, Password.class);
        assertFalse(password.saveButton.isEnabled());
        type(password, R.id.currentPassword, "player123");
        type(password, R.id.newPassword, "abc12");
        type(password, R.id.confirmPassword, "abc12");
        // Five characters are too few, even though both fields agree.
        assertFalse(password.saveButton.isEnabled());
        type(password, R.id.newPassword, "abc123");
        // The confirmation still holds the old five-character text.
        assertFalse(password.saveButton.isEnabled());
        type(password, R.id.confirmPassword, "abc123");
        assertTrue(password.saveButton.isEnabled());
        type(password, R.id.currentPassword, "player12");
        // A current password that no longer matches turns save off again.
        assertFalse(password.saveButton.isEnabled());
    }

    @Test
    public void changedPasswordIsTheOnlyOneThatLogsIn() throws Exception {
        Menu menu = login("player1", "player123");
        clickRow(menu, "A6");
        Password password = next(menu, Password.class);
        type(password, R.id.currentPassword, "player123");
        // The plus sign and ampersand test that the form encoding keeps the new password intact.
        type(password, R.id.newPassword, "ab+&cd12");
        type(password, R.id.confirmPassword, "ab+&cd12");
        password.saveButton.performClick();
        assertEquals("Password changed", awaitMessage());
        assertEquals("ab+&cd12", AppSession.currentUser.password);
        assertEquals("ab+&cd12", PrefsHelper.getString(password, "PREF_LOGIN", "password"));

        // The old password must now fail.
        submitLogin("demo", "player1", "player123");
        assertEquals("Wrong username or password", awaitMessage());
        // login waits for Menu, so it would fail with "no answer in time" if the new password were
        // refused.
        login("player1", "ab+&cd12");
    }
}
