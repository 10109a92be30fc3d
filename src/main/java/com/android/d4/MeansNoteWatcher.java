package com.android.d4;

import android.text.Editable;
import android.text.TextWatcher;

final class MeansNoteWatcher implements TextWatcher {
    private final Means means;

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
        Means.updateSendButton(means);
    }
}
