package com.android.d4;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

// A menu target; shows the currency that the menu row gave.
public class Buy extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView currency = new TextView(this);
        // Needs a MENU bundle holding CURRENCY. Without it, getBundleExtra gives null and this
        // throws.
        currency.setText(getIntent().getBundleExtra("MENU").getString("CURRENCY"));
        setContentView(currency);
    }
}
