package com.android.d4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

// Starts the app here: the stand-in server, then Main under Robolectric, and prints what its
// screen shows. Not part of the tests: mvn -q test -Dtest=Start
public class Start extends ServerTestCase {

    @Test
    public void start() {
        // The base class has already started the server, so Main can reach it.
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Hidden views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView)view;
            // EditText is a TextView, so input fields print here too, with their hint in brackets
            // when one is set.
            System.out.println(view.getClass().getSimpleName() + ": " + text.getText()
                    + (text.getHint() != null ? "[" + text.getHint() + "]" : ""));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
                print(((ViewGroup)view).getChildAt(i));
            }
        }
    }
}
