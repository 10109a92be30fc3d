package com.android.d4;

/**
 * The new password field runs the same save check as the other two.
 */
final class NewPasswordWatcher extends CurrentPasswordWatcher {

    NewPasswordWatcher(Password password) {
        super(password);
    }
}
