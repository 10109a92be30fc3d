/*
 * Sends a note through the Means screen. It checks that the server's receipt is shown and texted
 * to the recipient, and that the send button stays off until the sent broadcast arrives. The
 * receiver for that broadcast must be unregistered afterwards.
 */
package com.android.d4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.SmsManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowSmsManager;

public class MeansTest extends ServerTestCase {

    @Test
    public void sentNoteShowsTheReceiptAndTextsIt() throws Exception {
        Menu menu = login("player1", "player123");
        clickRow(menu, "A4");
        Means means = next(menu, Means.class);
        type(means, R.id.contentRecipient, "0123456789");
        assertFalse(means.sendButton.isEnabled());
        // The button needs both a recipient and a note. The ampersand, equals sign and Chinese
        // character test the form encoding.
        type(means, R.id.meansNote, "1234#10*5 中&=");
        assertTrue(means.sendButton.isEnabled());
        means.sendButton.performClick();

        String receipt = "Ticket 1001 for player1\n1234#10*5 中&=";
        assertEquals(receipt, await(() -> means.resultText.getText().length() > 0 ? means.resultText.getText().toString() : null));
        ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("0123456789", sms.getDestinationAddress());
        // The parts are the 67-character chunks made by the test base's SmsManager shadow, so
        // joined they equal the receipt.
        assertEquals(receipt, String.join("", sms.getParts()));
        assertFalse(means.sendButton.isEnabled());
        // Firing the first sent intent with RESULT_OK plays the part of the radio reporting a
        // successful send.
        sms.getSentIntents().get(0).send(android.app.Activity.RESULT_OK);
        assertEquals("SMS sent", awaitMessage());
        assertTrue(shadowOf(means.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(receiver -> receiver.intentFilter.hasAction("SMS_SENT")));
        assertTrue(means.sendButton.isEnabled());

        type(means, R.id.meansNote, "");
        assertFalse(means.sendButton.isEnabled());
    }
}
