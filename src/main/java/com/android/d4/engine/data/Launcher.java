/*
 * A thread that reads the three PREF_LOGIN values off the UI thread, then posts one runnable that
 * sets them into Main's item URL, username and password fields. Views may only be changed on the
 * UI thread, hence runOnUiThread.
 */
package com.android.d4.engine.data;

import android.widget.EditText;

import com.android.d4.Main;
import com.android.d4.R;

// Restores the last saved login into Main's fields.
public final class Launcher extends Thread {
   private final Main main;

   public Launcher(Main main) {
      super();
      this.main = main;
   }

   @Override
   public final void run() {
      final String item = PrefsHelper.getString(this.main, "PREF_LOGIN", "item_url");
      final String username = PrefsHelper.getString(this.main, "PREF_LOGIN", "username");
      final String password = PrefsHelper.getString(this.main, "PREF_LOGIN", "password");
      this.main.runOnUiThread(() -> {
         ((EditText)this.main.findViewById(R.id.loginItemUrl)).setText(item);
         ((EditText)this.main.findViewById(R.id.loginUsername)).setText(username);
         ((EditText)this.main.findViewById(R.id.loginPassword)).setText(password);
      });
   }
}
