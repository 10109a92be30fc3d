package com.android.d4;

import android.view.View;

import com.android.d4.engine.data.AppSession;
import com.android.d4.engine.data.HttpFetcher;
import com.android.d4.engine.data.UrlEncoder;

// Posts the note; it is encoded since the query is split on & and =.
final class MeansSendClickListener implements View.OnClickListener {
    private final Means means;

    MeansSendClickListener(Means means) {
        this.means = means;
    }

    @Override
    public void onClick(View v) {
        // Only the note is added to the session query. The recipient is used only for
        // MeansHandler's SMS.
        HttpFetcher.fetchInBackground(means, means.handler, 0, "means.aspx?",
                AppSession.buildQuery() + "&note=" + UrlEncoder.encodeUrl(means.noteInput.getText().toString()));
    }
}
