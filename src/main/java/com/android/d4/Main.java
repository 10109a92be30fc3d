/*
 * Entry activity that creates the shared AppSession state, including display size, language,
 * balance, user, settings, server and device info, before it builds its own screen. It then
 * applies the session locale, wires the language and login buttons, and starts a Launcher. Results
 * from child activities decide whether it closes itself or restarts.
 */
package com.android.d4;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.widget.Button;

import com.android.d4.engine.data.AppSession;
import com.android.d4.engine.data.AppSettings;
import com.android.d4.engine.data.BalanceInfo;
import com.android.d4.engine.data.BetEntry;
import com.android.d4.engine.data.DeviceInfo;
import com.android.d4.engine.data.LanguageInfo;
import com.android.d4.engine.data.Launcher;
import com.android.d4.engine.data.ServerInfo;
import com.android.d4.engine.data.SettingsData;
import com.android.d4.engine.data.UserAccount;

/**
 * Main screen of the application; lets the user pick a language and log in.
 */
public class Main extends Activity {

    private Button languageButton;
    private Button actionButton;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 with RESULT_OK and any extras closes this screen. Request 0 relaunches the
        // same intent, which runs onCreate again and rebuilds all the session state.
        if (requestCode == 1) { 
            if (resultCode == RESULT_OK) {
                Bundle extras = data.getExtras(); 
                if(extras != null) {
                    finish();
                }
            }
        } else if (requestCode == 0) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        } 
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The screen size is stored in AppSession for other screens to read.
        Display d = getWindowManager().getDefaultDisplay(); 
        AppSession.screenWidth = d.getWidth(); 
        AppSession.screenHeight = d.getHeight(); 	

        // The session objects are created before the locale is set, because getLocale below needs
        // languageInfo.
        AppSession.languageInfo = new LanguageInfo(this);
        AppSession.balanceInfo = new BalanceInfo();
        AppSession.currentUser = new UserAccount();
        AppSession.settings = new AppSettings(new BetEntry());
        AppSession.serverInfo = new ServerInfo(new SettingsData());
        AppSession.deviceInfo = new DeviceInfo(this);

        Configuration config = new Configuration();
        config.locale = AppSession.languageInfo.getLocale();
        getBaseContext().getResources().updateConfiguration(config, null);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        languageButton = ((Button)findViewById(R.id.languagePicker));

        // Language index 0 shows the code0 label, and any other index shows code1.
        if (AppSession.languageInfo.getLanguageIndex() == 0) {
            languageButton.setText(getResources().getText(R.string.code0));
        } else {
            languageButton.setText(getResources().getText(R.string.code1));
        }

        languageButton.setOnClickListener(new LanguageClickListener(this));

        actionButton = ((Button)findViewById(R.id.loginActionButton));	
        actionButton.setOnClickListener(new LoginClickListener(this));

        // Started last, once the views and listeners exist.
        new Launcher(this).start();
    }

    @Override
    protected void onPause() {
        super.onPause();	
    }
}
