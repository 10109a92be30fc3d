package com.android.d4;

import android.text.Editable;
import android.text.TextWatcher;

// Each password field's watcher has Password check whether the change can be saved.
class CurrentPasswordWatcher implements TextWatcher {
    private final Password password;

    CurrentPasswordWatcher(Password password) {
        this.password = password;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so the save button follows the fields as they are typed, cleared
        // or pasted.
        Password.updateSaveButton(password);
    }
}
