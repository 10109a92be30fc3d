/*
 * Like CurrentPasswordWatcher, it has Password recheck the save button after every edit.
 */
package com.android.d4;

final class ConfirmPasswordWatcher extends CurrentPasswordWatcher {

    ConfirmPasswordWatcher(Password password) {
        super(password);
    }
}
