/*
 * Opens Menu rows as player1 and checks each target screen. The Buy row passes its currency. The
 * hot-numbers row shows counted numbers in pages. The result screen lists every draw with dashes
 * for missing numbers. A row that needs downline accounts shows the server's refusal.
 */
package com.android.d4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;

public class MenuTest extends ServerTestCase {

    @Test
    public void buyRowOpensBuyWithItsCurrency() throws Exception {
        Menu menu = login("player1", "player123");
        clickRow(menu, "B");
        Buy buy = next(menu, Buy.class);
        // The first child of Buy's content view shows the currency passed from the row.
        TextView currency = (TextView)((ViewGroup)buy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("MYR", currency.getText().toString());
    }

    @Test
    public void hotNumbersRowOpensContentWithTheCountedPages() throws Exception {
        Menu menu = login("player1", "player123");
        clickRow(menu, "A5");
        Content content = next(menu, Content.class);
        // Counts run from high to low, five to a page joined by <br/>. Ties such as 1357 and 2468
        // keep ascending order, and the "1/2" label means more numbers follow on a second page.
        assertEquals("5678: 4x<br/>1234: 3x<br/>1357: 2x<br/>2468: 2x<br/>0000: 1x", content.pager.currentText);
        assertEquals("1/2 page", ((TextView)content.findViewById(R.id.contentPageLabel)).getText().toString());
    }

    @Test
    public void resultShowsEveryDrawWithPlaceholdersForTheMissingOnes() throws Exception {
        Menu menu = login("player1", "player123");
        clickRow(menu, "A1");
        Result result = next(menu, Result.class);
        LinearLayout list = result.findViewById(R.id.resultList);
        // Draws arrive from a fetch thread, so the test waits for all 8 rows.
        await(() -> list.getChildCount() == 8);
        TextView magnum = (TextView)list.getChildAt(0);
        assertTrue(magnum.getText().toString().startsWith("MAGNUM\n1: 1234\n2: 5678\n3: 9012\nS:\n1111 2345"));
        // The first draw's row has a yellow background.
        assertEquals(Color.parseColor("#FFFF00"), ((ColorDrawable)magnum.getBackground()).getColor());
        assertTrue(((TextView)list.getChildAt(2)).getText().toString().contains("TOTO 5D\n1: -----"));
        // Missing numbers show as dashes sized to the game: five for the 5D draw, four for the
        // Singapore one.
        assertTrue(((TextView)list.getChildAt(3)).getText().toString().startsWith("SINGAPORE\n1: ----"));
        assertEquals(Color.WHITE, ((TextView)list.getChildAt(3)).getCurrentTextColor());
    }

    @Test
    public void playerWithoutDownlineGetsTheServersMessage() throws Exception {
        Menu menu = login("player1", "player123");
        clickRow(menu, "A8");
        // player1 heads no accounts, so the server's error is shown as a dialog.
        assertEquals("No downline accounts", awaitMessage());
    }
}
