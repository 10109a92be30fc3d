/*
 * Tests the Content screen. One test pages through the help text by swipes and shares it from the
 * options menu. The other picks a contact, fills the phone field with the contact's number and
 * texts the current downline page to it. The Contacts provider below answers the phone lookup in
 * the second test, once that test registers it.
 */
package com.android.d4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ContentTest extends ServerTestCase {

    // The contacts' phone rows: contact 7 has one number.
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // There is one phone column, and a row only when the first selection argument is "7";
            // any other contact gives an empty cursor.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DATA});
            if ("7".equals(args[0])) {
                cursor.addRow(new Object[]{"+60 12-345 6789"});
            }
            return cursor;
        }

        /**
         * Only query does anything here; the other operations return null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * The down and up events, 100 ms apart at y 100, go straight to the pager, so its own
     * threshold decides the page change.
     */
    private static void swipe(Content content, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        content.pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        content.pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void helpPagesSwipeAndShare() throws Exception {
        Menu menu = login("player1", "player123");
        clickRow(menu, "A11");
        Content content = next(menu, Content.class);
        TextView label = content.findViewById(R.id.contentPageLabel);
        assertEquals("1/3 page", label.getText().toString());
        // A drag 250 px to the left moves forward one page.
        swipe(content, 300, 50);
        assertEquals("2/3 page", label.getText().toString());
        assertTrue(content.pager.currentText.startsWith("Symbols<br/>"));
        // The text kept in currentText is the same text the WebView last loaded.
        assertEquals(content.pager.currentText,
                shadowOf((android.webkit.WebView)content.findViewById(R.id.contentWebView)).getLastLoadDataWithBaseURL().data);
        swipe(content, 50, 300);
        // The first swipe returns to page 1. The second is ignored because index 0 is the lower
        // bound, so the label stays at 1/3.
        swipe(content, 50, 300);
        assertEquals("1/3 page", label.getText().toString());

        shadowOf(content).clickMenuItem(1);
        // The started intent carries the share intent in EXTRA_INTENT, as a chooser does.
        Intent share = shadowOf(content).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("How to bet\nWrite one bet a line"));
        shadowOf(content).clickMenuItem(4);
        share = shadowOf(content).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Menu item 4 aims the share at one fixed app package.
        assertEquals("com.tencent.mm", share.getPackage());
    }

    @Test
    public void pickedContactsNumberSendsThePageBySms() throws Exception {
        // Registers the provider under the contacts authority so that the app's phone query for
        // the picked contact reaches Contacts.query.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Menu menu = login("agent1", "agent123");
        clickRow(menu, "A9");
        Content content = next(menu, Content.class);
        assertEquals(View.VISIBLE, content.findViewById(R.id.contentPageLabel).getVisibility());

        content.pickButton.performClick();
        Intent pick = shadowOf(content).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The returned contact URI ends in id 7, the only id that the provider answers with a
        // number.
        shadowOf(content).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("+60 12-345 6789", content.phoneInput.getText().toString());
        assertTrue(content.phoneInput.isLongClickable());

        content.phoneInput.performLongClick();
        Intent sms = shadowOf(content).getNextStartedActivity();
        assertEquals("+60 12-345 6789", sms.getStringExtra("address"));
        // The body holds the page's three values, one to a line.
        assertEquals("player1\nPlayer One\nboss1-agent1-player1", sms.getStringExtra("sms_body"));

        content.phoneInput.setText("call me");
        // Text that is not a phone number turns long-click sending off.
        assertFalse(content.phoneInput.isLongClickable());
    }
}
