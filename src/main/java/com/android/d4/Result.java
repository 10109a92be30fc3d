/*
 * Shows the result layout, then fetches result.aspx with the session query. The answer goes to
 * handler, a ResultHandler that fills the list.
 */
package com.android.d4;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.android.d4.engine.data.AppSession;
import com.android.d4.engine.data.HttpFetcher;

// The latest draw results, one block a lottery.
public class Result extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);
        HttpFetcher.fetchInBackground(this, handler, 0, "result.aspx?", AppSession.buildQuery());
    }

    /**
     * Field initializers run during construction, before onCreate, so handler is already set when
     * the fetch starts.
     */
    Handler handler = new ResultHandler(this);
}
