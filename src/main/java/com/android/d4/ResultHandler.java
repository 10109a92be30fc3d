/*
 * Parses the result.aspx answer into a DrawResultList. It adds one padded TextView per draw to the
 * resultList layout, coloured from that draw's background and text colour strings.
 */
package com.android.d4;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.d4.engine.data.DrawResult;
import com.android.d4.engine.data.DrawResultList;
import com.android.d4.engine.data.HttpFetcher;

final class ResultHandler extends Handler {
    private final Result result;

    ResultHandler(Result result) {
        super(Looper.getMainLooper());
        this.result = result;
    }

    @Override
    public void handleMessage(Message msg) {
        HttpFetcher fetcher = HttpFetcher.answer(result, msg);
        if (fetcher == null) {
            return;
        }
        DrawResultList draws = new DrawResultList(new DrawResult());
        draws.load(fetcher.body());
        LinearLayout list = (LinearLayout)result.findViewById(R.id.resultList);
        // Views are appended after any already in the list, in the order the draws were loaded.
        for (int i = 0; i < draws.size(); i++) {
            TextView view = new TextView(result);
            view.setText(draws.get(i).rawText);
            // Color.parseColor accepts forms such as "#RRGGBB" or a colour name; an unparsable
            // string throws IllegalArgumentException and stops the loop.
            view.setBackgroundColor(Color.parseColor(draws.get(i).background));
            view.setTextColor(Color.parseColor(draws.get(i).textColor));
            // setPadding takes pixels, so the padding is 16 px on each side whatever the screen
            // density.
            view.setPadding(16, 16, 16, 16);
            list.addView(view);
        }
    }
}
