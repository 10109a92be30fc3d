/*
 * Handles the delivery report for a text sent by SmsShareUtil.sendSmsMultipart. On its first
 * broadcast it unregisters itself and re-enables the send button that was disabled before sending.
 * It then shows a toast saying whether the message was delivered. Result codes other than OK and
 * CANCELED only re-enable the button.
 */
package com.android.d4.engine.data;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.Button;
import android.widget.Toast;

import com.android.d4.R;

final class SmsDeliveredReceiver extends BroadcastReceiver {
   private final Button button;

   SmsDeliveredReceiver(Button button) {
      super();
      this.button = button;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // Unregistering here means this receiver handles only the first delivery broadcast it gets.
      context.unregisterReceiver(this);
      this.button.setEnabled(true);
      switch(this.getResultCode()) {
      case Activity.RESULT_OK:
          Resources res = context.getResources();
          Toast.makeText(context, res.getString(R.string.sms_delivered), Toast.LENGTH_LONG).show();
          break;
      case Activity.RESULT_CANCELED:
          res = context.getResources();
          Toast.makeText(context, res.getString(R.string.sms_not_delivered), Toast.LENGTH_LONG).show();
      }
   }
}
