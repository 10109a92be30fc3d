/*
 * Tests Main. Switching language finishes Main and relaunches it in the other language, which also
 * changes the query. A login fills AppSession and opens Menu. A wrong password or an unreachable
 * site shows a message and starts nothing. A relaunched Main refills the last login.
 */
package com.android.d4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.d4.engine.data.AppSession;
import com.android.d4.engine.data.UserRole;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainTest extends ServerTestCase {

    @Test
    public void languageButtonRebuildsMainInTheOtherLanguage() {
        Main main = launchMain();
        assertEquals("English", ((Button)main.findViewById(R.id.languagePicker)).getText().toString());
        main.findViewById(R.id.languagePicker).performClick();
        // The language button finishes this Main, so the rebuilt screen is built from the intent
        // it started.
        assertTrue(main.isFinishing());
        Intent relaunch = shadowOf(main).getNextStartedActivity();
        Main chinese = Robolectric.buildActivity(Main.class, relaunch).setup().get();
        assertEquals("中文", ((Button)chinese.findViewById(R.id.languagePicker)).getText().toString());
        assertEquals("登录", ((Button)chinese.findViewById(R.id.loginActionButton)).getText().toString());
        // After the switch to Chinese, every request query ends with lang=1.
        assertTrue(AppSession.buildQuery().endsWith("&lang=1"));

        // A second press switches back to English.
        chinese.findViewById(R.id.languagePicker).performClick();
        Main english = Robolectric.buildActivity(Main.class, shadowOf(chinese).getNextStartedActivity()).setup().get();
        assertEquals("Log in", ((Button)english.findViewById(R.id.loginActionButton)).getText().toString());
    }

    @Test
    public void loginFillsTheSessionAndOpensMenu() throws Exception {
        // A fixed device id is set before login so that it can be found in the query as reqId.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        Menu menu = login("agent1", "agent123");
        assertEquals(UserRole.AGENT, AppSession.currentUser.role);
        assertEquals(2, AppSession.currentUser.accountId);
        assertEquals("Agent One", AppSession.currentUser.displayName);
        assertEquals("boss1-agent1", AppSession.currentUser.hierarchy);
        assertTrue(AppSession.buildQuery().contains("&reqId=356938035643809&"));
        // The base URL is the one from the login answer, built from the host that the item "demo"
        // names.
        assertEquals("http://demo.results-server.example/", ((TextView)menu.findViewById(R.id.menuBaseUrl)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        Main main = submitLogin("demo", "agent1", "wrong");
        assertEquals("Wrong username or password", awaitMessage());
        // No activity is started, so Main stays on screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void unknownSiteCannotBeReached() throws Exception {
        // The item "nowhere" gives a host that no test server answers.
        submitLogin("nowhere", "agent1", "agent123");
        assertEquals("Could not reach the server", awaitMessage());
    }

    @Test
    public void relaunchedMainShowsTheSavedLogin() throws Exception {
        login("player1", "player123");
        Main main = launchMain();
        EditText username = main.findViewById(R.id.loginUsername);
        // The saved login is filled in after launch, so the test waits until the username shows
        // up.
        await(() -> username.getText().length() > 0);
        assertEquals("player1", username.getText().toString());
        assertEquals("player123", ((EditText)main.findViewById(R.id.loginPassword)).getText().toString());
        assertEquals("demo", ((EditText)main.findViewById(R.id.loginItemUrl)).getText().toString());
    }
}
