/*
 * On click, first copies the spinner choices into the entry at the type spinner's index through
 * BetCustomize.saveSelections. It then posts that entry's id and five symbols to updateBet.aspx
 * under request code 0, and the answer goes to customize.handler.
 */
package com.android.d4;

import android.view.View;

import com.android.d4.engine.data.AppSession;
import com.android.d4.engine.data.BetEntry;
import com.android.d4.engine.data.HttpFetcher;

// Writes the spinners into the chosen account and posts its symbols.
final class BetCustomizeSaveClickListener implements View.OnClickListener {
    private final BetCustomize customize;

    BetCustomizeSaveClickListener(BetCustomize customize) {
        this.customize = customize;
    }

    @Override
    public void onClick(View v) {
        int index = customize.typeSpinner.getSelectedItemPosition();
        // This has to run before the entry is read; otherwise the query would carry the symbols
        // from before the edit.
        BetCustomize.saveSelections(customize, index);
        BetEntry entry = customize.settings.get(index);
        HttpFetcher.fetchInBackground(customize, customize.handler, 0, "updateBet.aspx?", AppSession.buildQuery()
                + "&id=" + entry.id + "&first=" + entry.symbols.first + "&second=" + entry.symbols.second
                + "&numberPair=" + entry.symbols.numberPair + "&third=" + entry.symbols.third
                + "&fourth=" + entry.symbols.fourth);
    }
}
