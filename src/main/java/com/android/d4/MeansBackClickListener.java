/*
 * Finishes the Means screen, just as ContentBackClickListener does for any activity.
 */
package com.android.d4;

final class MeansBackClickListener extends ContentBackClickListener {

    MeansBackClickListener(Means means) {
        super(means);
    }
}
