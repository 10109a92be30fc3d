/*
 * Passes each new position of the spinner it listens to on to BetCustomize.updateSelections; when
 * the selection is cleared, nothing happens.
 */
package com.android.d4;

import android.view.View;
import android.widget.AdapterView;

final class BetAccountSelectedListener implements AdapterView.OnItemSelectedListener {
    private final BetCustomize customize;

    BetAccountSelectedListener(BetCustomize customize) {
        this.customize = customize;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        customize.updateSelections(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
