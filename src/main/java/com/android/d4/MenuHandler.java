/*
 * Turns each menu fetch answer into the next screen, sending the data on as serialized bytes in
 * the intent. It branches only on msg.what, and a null answer opens nothing.
 */
package com.android.d4;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.d4.engine.data.AppSettings;
import com.android.d4.engine.data.BetEntry;
import com.android.d4.engine.data.HttpFetcher;
import com.android.d4.engine.data.Serializer;
import com.android.d4.engine.data.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;

// Requests 0 and 1 answer pages, one line a page, shown in Content; 2 and 3 answer the downline,
// edited in AccountManager and BetCustomize.
final class MenuHandler extends Handler {
    private final Menu menu;

    MenuHandler(Menu menu) {
        super(Looper.getMainLooper());
        this.menu = menu;
    }

    @Override
    public void handleMessage(Message msg) {
        HttpFetcher fetcher = HttpFetcher.answer(menu, msg);
        if (fetcher == null) {
            return;
        }
        Intent intent;
        // Any code other than 0, 1 or 2 takes the else branch and opens BetCustomize, so codes 3
        // and 7 behave alike.
        if (msg.what == 0 || msg.what == 1) {
            intent = new Intent(menu, Content.class);
            // Each line of the body becomes one page; a body of "a\nb" gives two pages.
            ArrayList<String> pages = new ArrayList<>(Arrays.asList(StringUtil.split(fetcher.body(), "\n")));
            intent.putExtra("ContentCollection", Serializer.serialize(pages));
        } else {
            intent = new Intent(menu, msg.what == 2 ? AccountManager.class : BetCustomize.class);
            AppSettings settings = new AppSettings(new BetEntry());
            // load replaces the list with one entry per non-empty line of the body.
            settings.load(fetcher.body());
            Bundle childBundle = new Bundle();
            // The settings travel as bytes under this key inside the bundle stored as the MENU
            // extra.
            childBundle.putByteArray("droDownline.Collection", Serializer.serialize(settings));
            intent.putExtra("MENU", childBundle);
        }
        // The screen is started without a request code, so Menu gets no result back when it
        // closes.
        menu.startActivity(intent);
    }
}
