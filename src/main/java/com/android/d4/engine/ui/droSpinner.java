package com.android.d4.engine.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// A Spinner over a list of strings that the screen fills item by item.
public class droSpinner extends Spinner {
    private final List<String> items = new ArrayList<>();

    public droSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * addItem leaves the display unchanged; refresh must be called afterwards.
     */
    public void addItem(String item) {
        items.add(item);
    }

    public void setItems(String[] newItems) {
        // setItems replaces the list and refreshes in one step.
        items.clear();
        items.addAll(Arrays.asList(newItems));
        refresh();
    }

    // Shows the items added so far.
    public void refresh() {
        // A new adapter is built each time, so the selection goes back to the first item.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }
}
