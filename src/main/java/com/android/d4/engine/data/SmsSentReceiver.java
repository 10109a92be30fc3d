package com.android.d4.engine.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
      context.unregisterReceiver(this);
      this.button.setEnabled(true);
      Resources res;
      switch(this.getResultCode()) {
      case 1:
         res = context.getResources();
         Toast.makeText(context, res.getString(R.string.sms_failed), Toast.LENGTH_LONG).show();
         break;
      case -1:
         String cfmMessage = context.getResources().getString(R.string.sms_sent);
         MessageDialog.show(context, cfmMessage);
         break;
      case 2:
         res = context.getResources();
         Toast.makeText(context, res.getString(R.string.sms_radio_off), Toast.LENGTH_LONG).show();
         break;
      case 3:
         res = context.getResources();
         Toast.makeText(context, res.getString(R.string.sms_null_pdu), Toast.LENGTH_LONG).show();
         break;
      case 4:
         res = context.getResources();
         Toast.makeText(context, res.getString(R.string.sms_no_service), Toast.LENGTH_LONG).show();
      }

   }
}
