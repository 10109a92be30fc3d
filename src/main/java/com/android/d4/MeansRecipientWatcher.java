package com.android.d4;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

final class MeansRecipientWatcher implements TextWatcher {
    private final Means means;

    MeansRecipientWatcher(Means means) {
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
        means.phoneInput.setLongClickable(Patterns.PHONE.matcher(s).matches());
        Means.updateSendButton(means);
    }
}
