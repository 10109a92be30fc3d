/*
 * Formats an int with the default locale's grouping; in an English locale 1234567 becomes
 * "1,234,567".
 */
package com.android.d4.engine.data;

import java.text.NumberFormat;

public final class NumberFormatter {

    public static String format(int value) {
        return NumberFormat.getIntegerInstance().format(value);
    }
}
