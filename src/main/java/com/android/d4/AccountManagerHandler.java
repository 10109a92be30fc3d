package com.android.d4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.d4.engine.data.HttpFetcher;
import com.android.d4.engine.ui.MessageDialog;

final class AccountManagerHandler extends Handler {
    private final AccountManager manager;

    AccountManagerHandler(AccountManager manager) {
        super(Looper.getMainLooper());
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        HttpFetcher fetcher = HttpFetcher.answer(manager, msg);
        if (fetcher != null) {
            MessageDialog.show(manager, fetcher.body());
        }
    }
}
