package com.android.d4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.d4.engine.data.HttpFetcher;
import com.android.d4.engine.ui.MessageDialog;

final class BetCustomizeHandler extends Handler {
    private final BetCustomize customize;

    BetCustomizeHandler(BetCustomize customize) {
        super(Looper.getMainLooper());
        this.customize = customize;
    }

    @Override
    public void handleMessage(Message msg) {
        HttpFetcher fetcher = HttpFetcher.answer(customize, msg);
        if (fetcher != null) {
            MessageDialog.show(customize, fetcher.body());
        }
    }
}
