/*
 * Percent-encodes the UTF-8 bytes of a string. Letters, digits and "-", "_", ".", "~" stay as they
 * are, and every other byte becomes "%" plus two upper-case hex digits, so "a b@" becomes
 * "a%20b%40".
 */
package com.android.d4.engine.data;

import java.io.IOException;

public final class UrlEncoder {
    public static String encodeUrl(String input) {
        char[] hexChars = "0123456789ABCDEF".toCharArray();
        StringBuffer result = new StringBuffer();
        byte[] bytes = null;

        try {
            bytes = input.getBytes("UTF-8");
        } catch (IOException ex) {
        }

        for (int i = 0; i < bytes.length; i++) {
            // Bytes are signed, so non-ASCII bytes are negative and never match a safe character.
            // The masks keep only the low eight bits, e.g. byte -61 gives hex digits 12 and 3,
            // written as "%C3".
            int b = bytes[i];
            String safeChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_.~";

            if (safeChars.indexOf(b) >= 0) {
                result.append((char) b);
            } else {
                result.append('%').
                        append(hexChars[(b >> 4) & 15]).
                        append(hexChars[b & 15]);
            }
        }

        return result.toString();
    }
}
