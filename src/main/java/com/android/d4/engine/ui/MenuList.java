/*
 * Builds the menu's SimpleAdapter, in which each row carries a label, a code and a currency in
 * three text views. The menu reads the code and currency back from the tapped row's views, so
 * those views also serve as the row's data.
 */
package com.android.d4.engine.ui;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.android.d4.Menu;
import com.android.d4.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The rows of the menu: a Buy row (code B) per currency, then codes A0 to A11.
public final class MenuList {
    /**
     * FROM and TO pair up by index: label goes to menuLabel, code to menuCode and currency to
     * menuCurrency. row() uses the same keys.
     */
    private static final String[] FROM = {"label", "code", "currency"};
    private static final int[] TO = {R.id.menuLabel, R.id.menuCode, R.id.menuCurrency};

    public static ListAdapter createAdapter(Menu menu) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (String currency : menu.getResources().getStringArray(R.array.currencies)) {
            // For a currency X, the label is the Buy title, a space and X, and X is also stored as
            // the row's currency.
            rows.add(row(menu.getResources().getString(R.string.title_buy) + " " + currency, "B", currency));
        }
        String[] labels = menu.getResources().getStringArray(R.array.menu_labels);
        for (int i = 0; i < labels.length; i++) {
            // Codes follow the array index, so the third label gets A2 and reordering menu_labels
            // changes each label's code. These rows carry an empty currency.
            rows.add(row(labels[i], "A" + i, ""));
        }
        return new SimpleAdapter(menu, rows, R.layout.menu_row, FROM, TO);
    }

    private static Map<String, String> row(String label, String code, String currency) {
        Map<String, String> row = new HashMap<>();
        row.put(FROM[0], label);
        row.put(FROM[1], code);
        row.put(FROM[2], currency);
        return row;
    }

    public static String getCode(View row) {
        // Works only on views inflated from menu_row, and reads whatever text SimpleAdapter bound
        // to them.
        return ((TextView)row.findViewById(R.id.menuCode)).getText().toString();
    }

    public static String getCurrency(View row) {
        return ((TextView)row.findViewById(R.id.menuCurrency)).getText().toString();
    }
}
