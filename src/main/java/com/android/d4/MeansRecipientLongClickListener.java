package com.android.d4;

import android.view.View;

import com.android.d4.engine.data.SmsShareUtil;

// Hands the receipt to the SMS app for the number in the field.
final class MeansRecipientLongClickListener implements View.OnLongClickListener {
    private final Means means;

    MeansRecipientLongClickListener(Means means) {
        this.means = means;
    }

    @Override
    public boolean onLongClick(View v) {
        // Unlike Content, no <br/> replacing is done; the receipt goes as shown.
        SmsShareUtil.openSmsApp(means, means.phoneInput.getText().toString(), means.resultText.getText().toString());
        // Returning true consumes the press.
        return true;
    }
}
