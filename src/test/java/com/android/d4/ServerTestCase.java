package com.android.d4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.d4.engine.ui.MenuList;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.function.Supplier;

import stubs.ResultsServer;

// Runs each test against a fresh stand-in server, reached through src/test/hosts.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServerTestCase.DeviceSmsManager.class)
public abstract class ServerTestCase {
    // Stands in for the device's SMS service, which the host lacks: parts of 67 characters.
    // Every test has it, since SmsManager's default instance keeps the shadow it was made with.
    @Implements(SmsManager.class)
    public static class DeviceSmsManager extends ShadowSmsManager {
        /**
         * Splits the text into pieces of 67 characters, so 140 characters give 67, 67 and 6. Empty
         * text gives no parts.
         */
        @Implementation
        protected ArrayList<String> divideMessage(String text) {
            ArrayList<String> parts = new ArrayList<>();
            for (int i = 0; i < text.length(); i += 67) {
                parts.add(text.substring(i, Math.min(text.length(), i + 67)));
            }
            return parts;
        }
    }

    private ResultsServer server;

    @Before
    public void startServer() throws Exception {
        server = ResultsServer.start(80, Paths.get("stubs/results-data.txt"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // Runs the main looper until the supplier gives something: answers come from a fetch thread.
    static <T> T await(Supplier<T> supplier) throws InterruptedException {
        // Waits up to 1000 rounds of 10 ms, about 10 s plus the time spent idling.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = supplier.get();
            // Both null and FALSE mean "not yet", so boolean suppliers work too.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no answer in time");
    }

    // The message of the dialog that a fetch's answer shows.
    static String awaitMessage() throws InterruptedException {
        return await(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The ProgressDialog shown during a fetch is also an AlertDialog, so it is skipped.
            return dialog == null || dialog instanceof ProgressDialog ? null : shadowOf(dialog).getMessage().toString();
        });
    }

    static void type(Activity activity, int id, String text) {
        ((EditText)activity.findViewById(id)).setText(text);
    }

    static Main launchMain() {
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    // Types a login into a new Main and sends it.
    static Main submitLogin(String item, String username, String password) {
        Main main = launchMain();
        type(main, R.id.loginItemUrl, item);
        type(main, R.id.loginUsername, username);
        type(main, R.id.loginPassword, password);
        main.findViewById(R.id.loginActionButton).performClick();
        return main;
    }

    // Logs in through Main and returns the Menu that the login opens.
    static Menu login(String username, String password) throws InterruptedException {
        return next(submitLogin("demo", username, password), Menu.class);
    }

    // Clicks the menu row with the given code, as a user's tap does.
    static void clickRow(Menu menu, String code) {
        ListView list = menu.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each getView call builds a new row, and MenuList.getCode reads that row's code.
            View row = list.getAdapter().getView(i, null, list);
            if (code.equals(MenuList.getCode(row))) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no menu row " + code);
    }

    // Starts the screen that the activity started last, or waits for it while a fetch runs.
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // getNextStartedActivity removes the intent it returns, so each started screen is taken
        // once.
        Intent intent = await(() -> shadowOf(from).getNextStartedActivity());
        // Fails at once if a different screen was started.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
