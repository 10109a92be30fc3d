/*
 * On the main thread, puts the answer body into Means' result text and sends the same body as a
 * multipart SMS to the number in the recipient field. The send button is handed to SmsShareUtil
 * along with it, and a null answer does nothing.
 */
package com.android.d4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.d4.engine.data.HttpFetcher;
import com.android.d4.engine.data.SmsShareUtil;

// Shows the server's receipt and sends it by SMS to the recipient.
final class MeansHandler extends Handler {
    private final Means means;

    MeansHandler(Means means) {
        super(Looper.getMainLooper());
        this.means = means;
    }

    @Override
    public void handleMessage(Message msg) {
        HttpFetcher fetcher = HttpFetcher.answer(means, msg);
        if (fetcher == null) {
            return;
        }
        means.resultText.setText(fetcher.body());
        SmsShareUtil.sendSmsMultipart(means, means.phoneInput.getText().toString(), fetcher.body(), means.sendButton);
    }
}
