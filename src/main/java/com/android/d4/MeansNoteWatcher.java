package com.android.d4;

import android.text.Editable;
import android.text.TextWatcher;

// Sending needs both a note and a recipient: Means checks on each change.
class MeansNoteWatcher implements TextWatcher {
    /**
     * Package-visible so MeansRecipientWatcher can reach the screen.
     */
    final Means means;

    MeansNoteWatcher(Means means) {
        this.means = means;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so clearing either field is caught.
        Means.updateSendButton(means);
    }
}
