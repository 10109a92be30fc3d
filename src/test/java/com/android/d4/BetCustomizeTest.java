/*
 * Opens row A7 as agent1 and selects the second downline account. It checks that its symbol
 * spinners are loaded, sets three of them to their first entry and saves. Reopening A7 then checks
 * the account's summary line built from the saved symbols.
 */
package com.android.d4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;

public class BetCustomizeTest extends ServerTestCase {

    @Test
    public void savedSymbolsComeBackFromAFreshFetch() throws Exception {
        Menu menu = login("agent1", "agent123");
        clickRow(menu, "A7");
        BetCustomize customize = next(menu, BetCustomize.class);
        customize.typeSpinner.setSelection(1);
        // The looper must run before the selection listener fills the symbol spinners.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, customize.firstSpinner.getSelectedItemPosition());
        assertEquals(1, customize.numberSpinner.getSelectedItemPosition());

        customize.firstSpinner.setSelection(0);
        customize.numberSpinner.setSelection(0);
        customize.fourthSpinner.setSelection(0);
        customize.findViewById(R.id.saveAccountDetails).performClick();
        assertEquals("Bet types of player2 saved", awaitMessage());

        clickRow(menu, "A7");
        BetCustomize fresh = next(menu, BetCustomize.class);
        assertEquals("player2: # / B/S ** #", fresh.typeSpinner.getAdapter().getItem(1));
    }
}
