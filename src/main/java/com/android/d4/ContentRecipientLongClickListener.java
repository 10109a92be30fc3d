package com.android.d4;

import android.view.View;

import com.android.d4.engine.data.SmsShareUtil;

// Hands the page on show, with its line breaks, to the SMS app for the number in the field.
final class ContentRecipientLongClickListener implements View.OnLongClickListener {
    private final Content content;

    ContentRecipientLongClickListener(Content content) {
        this.content = content;
    }

    @Override
    public boolean onLongClick(View v) {
        // Pages keep <br/> breaks for display, and the SMS text needs real newlines instead.
        SmsShareUtil.openSmsApp(content, content.phoneInput.getText().toString(),
                content.pager.currentText.replace("<br/>", "\n"));
        // Returning true consumes the press, so no other long-press action follows.
        return true;
    }
}
