/*
 * Starts the contact picker from Means with request code 1, just as ContentPickClickListener does.
 */
package com.android.d4;

final class MeansPickClickListener extends ContentPickClickListener {

    MeansPickClickListener(Means means) {
        super(means);
    }
}
