package com.android.d4.engine.data;

import java.text.NumberFormat;

public final class NumberFormatter {

    public static String format(Integer value) {
        return NumberFormat.getIntegerInstance().format(value);
    }
}
