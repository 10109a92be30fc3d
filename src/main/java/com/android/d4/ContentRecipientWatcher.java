package com.android.d4;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

// The long press on the recipient sends only while the field holds a phone number.
final class ContentRecipientWatcher implements TextWatcher {
    private final Content content;

    ContentRecipientWatcher(Content content) {
        this.content = content;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // matches() needs the whole text to be a phone number, so a number inside other text
        // leaves long press off. Clearing the field turns it off too.
        content.phoneInput.setLongClickable(Patterns.PHONE.matcher(s).matches());
    }
}
