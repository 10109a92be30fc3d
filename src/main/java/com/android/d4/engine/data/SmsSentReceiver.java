/*
 * Reacts to the first "SMS_SENT" broadcast after SmsShareUtil.sendSmsMultipart. It unregisters
 * itself, re-enables the send button and reports the result code. Success is shown with a dialog,
 * and each listed SmsManager error with a long toast. Any other code only re-enables the button.
 */
package com.android.d4.engine.data;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.telephony.SmsManager;
import android.widget.Button;
import android.widget.Toast;

import com.android.d4.R;
import com.android.d4.engine.ui.MessageDialog;

final class SmsSentReceiver extends BroadcastReceiver {
   private final Button button;

   SmsSentReceiver(Button button){ 
      super();
      this.button = button;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // Unregistering first means only the first part's result of a multipart message is reported
      // for this send.
      context.unregisterReceiver(this);
      this.button.setEnabled(true);
      Resources res;
      switch(this.getResultCode()) {
      case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
         res = context.getResources();
         Toast.makeText(context, res.getString(R.string.sms_failed), Toast.LENGTH_LONG).show();
         break;
      case Activity.RESULT_OK:
         String cfmMessage = context.getResources().getString(R.string.sms_sent);
         // Success goes through MessageDialog, unlike the error cases, which use toasts.
         MessageDialog.show(context, cfmMessage);
         break;
      case SmsManager.RESULT_ERROR_RADIO_OFF:
         res = context.getResources();
         Toast.makeText(context, res.getString(R.string.sms_radio_off), Toast.LENGTH_LONG).show();
         break;
      case SmsManager.RESULT_ERROR_NULL_PDU:
         res = context.getResources();
         Toast.makeText(context, res.getString(R.string.sms_null_pdu), Toast.LENGTH_LONG).show();
         break;
      case SmsManager.RESULT_ERROR_NO_SERVICE:
         res = context.getResources();
         Toast.makeText(context, res.getString(R.string.sms_no_service), Toast.LENGTH_LONG).show();
      }

   }
}
