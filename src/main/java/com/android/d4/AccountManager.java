/*
 * Builds an account-settings screen from an AppSettings object that the caller serializes into the
 * launch intent under a "MENU" bundle. onCreate applies the session locale, deserializes the
 * settings, fills the role spinner with account labels and the payout spinner with three fixed
 * entries, then preselects the payout entry from the first settings entry. Role selection, save
 * clicks and handler messages go to separate classes that are given this activity, and those
 * classes read its package-private fields directly.
 */
package com.android.d4;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.android.d4.engine.data.AppSession;
import com.android.d4.engine.data.AppSettings;
import com.android.d4.engine.data.Serializer;
import com.android.d4.engine.ui.droSpinner;

public class AccountManager extends Activity {

    EditText usernameInput;
    EditText passwordInput;

    droSpinner roleSpinner;
    droSpinner betTypeSpinner;

    private Button saveButton;

    AppSettings settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The locale is pushed into the base resources before super.onCreate and setContentView,
        // so the layout and strings load in the session language.
        Configuration config = new Configuration();
        config.locale = AppSession.languageInfo.getLocale();
        getBaseContext().getResources().updateConfiguration(config, null);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_manager);

        setTitle(getResources().getString(R.string.title_accounts));

        Bundle extras = getIntent().getExtras(); 

        // If the extras or the MENU bundle are missing, settings stays null and the settings calls
        // below throw.
        if (extras != null) {
            if (extras.getBundle("MENU") != null) {
                byte[] bytes = extras.getBundle("MENU").getByteArray("droDownline.Collection");
                settings = (AppSettings)Serializer.deserialize(bytes);
            }
        }

        roleSpinner = ((droSpinner)findViewById(R.id.accountType));
        usernameInput = ((EditText)findViewById(R.id.accountUsername));
        passwordInput = ((EditText)findViewById(R.id.accountPassword));
        betTypeSpinner = ((droSpinner)findViewById(R.id.betTypes));
        saveButton = ((Button)findViewById(R.id.saveAccountDetails));

        roleSpinner.setItems(settings.getAccountLabels());
        roleSpinner.setOnItemSelectedListener(new AccountSelectedListener(this));
        usernameInput.requestFocus();

        // The order sets the positions: 0, 1 and 2 map to these three strings in turn, and
        // setSelection below targets those positions.
        betTypeSpinner.addItem(getResources().getString(R.string.cashPayoutBetType));
        betTypeSpinner.addItem(getResources().getString(R.string.cashPayoutHLBetType));
        betTypeSpinner.addItem(getResources().getString(R.string.cashPayoutSplitBetType));
        betTypeSpinner.refresh();

        // Only entry 0 is consulted. A payoutType of 0 selects position 1 and a payoutType of 3
        // selects position 2. Any other value leaves the spinner at whatever selection it starts
        // with.
        if(settings.get(0).payoutType == 0){
            betTypeSpinner.setSelection(1);
        } else if(settings.get(0).payoutType == 3){
            betTypeSpinner.setSelection(2);
        }

        saveButton.setOnClickListener(new AccountSaveClickListener(this));	
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * This initializer runs when the activity is constructed, before onCreate, so the handler
     * holds this activity from the start.
     */
    Handler handler = new AccountManagerHandler(this);
    
}
