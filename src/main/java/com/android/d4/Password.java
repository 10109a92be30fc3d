/*
 * Change-password form with three fields, each with a text watcher that calls updateSaveButton so
 * the save button follows the rules on every edit. Saving and replies go to
 * PasswordSaveClickListener and PasswordHandler, which are both given this activity.
 */
package com.android.d4;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.android.d4.engine.data.AppSession;

public class Password extends Activity {

    EditText currentPasswordInput;
    EditText newPasswordInput;
    EditText confirmPasswordInput;

    Button saveButton;

    // Enables saving only when the current password matches and the new one is confirmed and at least 6 characters long.
    static void updateSaveButton(Password password) {
        // The current password is compared with AppSession.currentUser.password held in memory.
        // For example, with a correct current password, a confirmed "abc12" fails at five
        // characters, while a confirmed "abc123" enables saving.
        if (password.currentPasswordInput.getText().toString().equals(AppSession.currentUser.password)
                && !"".equals(password.newPasswordInput.getText().toString())
                && password.confirmPasswordInput.getText().toString().equals(password.newPasswordInput.getText().toString())
                && password.newPasswordInput.getText().toString().length() >= 6) {
            password.saveButton.setEnabled(true);
        } else {
            password.saveButton.setEnabled(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Configuration config = new Configuration();
        config.locale = AppSession.languageInfo.getLocale();
        getBaseContext().getResources().updateConfiguration(config, null);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password);
        setTitle(getResources().getString(R.string.title_password));

        currentPasswordInput = (EditText)findViewById(R.id.currentPassword);
        currentPasswordInput.addTextChangedListener(new CurrentPasswordWatcher(this));
        newPasswordInput = (EditText)findViewById(R.id.newPassword);
        newPasswordInput.addTextChangedListener(new NewPasswordWatcher(this));
        confirmPasswordInput = (EditText)findViewById(R.id.confirmPassword);
        confirmPasswordInput.addTextChangedListener(new ConfirmPasswordWatcher(this));
        saveButton = (Button)findViewById(R.id.saveAccountDetails);
        saveButton.setOnClickListener(new PasswordSaveClickListener(this));
    }

    /**
     * Created at construction, before onCreate wires the save listener.
     */
    Handler handler = new PasswordHandler(this);

    @Override
    protected void onPause() {
        super.onPause();
    }
}
