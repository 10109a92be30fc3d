/*
 * Finishes the activity it was given; MeansBackClickListener reuses it for the Means screen.
 */
package com.android.d4;

import android.app.Activity;
import android.view.View;

class ContentBackClickListener implements View.OnClickListener {
    private final Activity activity;

    ContentBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
