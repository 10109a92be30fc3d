package com.android.d4;

import android.text.Editable;
import android.util.Patterns;

// As in Content, the long press on the recipient sends only while the field holds a phone number.
final class MeansRecipientWatcher extends MeansNoteWatcher {

    MeansRecipientWatcher(Means means) {
        super(means);
    }

    @Override
    public void afterTextChanged(Editable s) {
        means.phoneInput.setLongClickable(Patterns.PHONE.matcher(s).matches());
        // The parent still runs, so the send button also follows the recipient field.
        super.afterTextChanged(s);
    }
}
