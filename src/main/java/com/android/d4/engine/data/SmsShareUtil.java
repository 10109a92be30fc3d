/*
 * Offers three ways to pass text on from an activity. It can open the messaging app with the
 * number and body filled in, send the text directly through SmsManager, or hand it to a named app
 * through a share chooser. Direct sending disables the button and registers one-shot sent and
 * delivered receivers that re-enable it. The first two ways show a "failed" toast when an
 * exception occurs.
 */
package com.android.d4.engine.data;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.telephony.SmsManager;
import android.widget.Button;
import android.widget.Toast;

import com.android.d4.R;

import java.io.Serializable;
import java.util.ArrayList;

public final class SmsShareUtil implements Serializable {
   public static void openSmsApp(Activity activity, String number, String body) {
      try {
         Intent sendIntent = new Intent(Intent.ACTION_VIEW);
         sendIntent.putExtra("address", number);
         sendIntent.putExtra("sms_body", body);
         // The "address" and "sms_body" extras with this MIME type fill in the messaging composer.
         // If no activity handles the intent, startActivity throws and the toast is shown.
         sendIntent.setType("vnd.android-dir/mms-sms");
         activity.startActivity(sendIntent);
      } catch (Exception e) {
         Resources res = activity.getResources();
         Toast.makeText(activity, res.getString(R.string.sms_failed), Toast.LENGTH_LONG).show();
      }
   }

   public static void sendSmsMultipart(Activity activity, String number, String text, Button button) {
    try {
          button.setEnabled(false);
          SmsSentReceiver sentReceiver = new SmsSentReceiver(button);
          // Both receivers are registered before the send, so they are already listening when the
          // result broadcasts arrive.
          activity.registerReceiver(sentReceiver, new IntentFilter("SMS_SENT"));
          SmsDeliveredReceiver deliveredReceiver = new SmsDeliveredReceiver(button);
          activity.registerReceiver(deliveredReceiver, new IntentFilter("SMS_DELIVERED"));
          SmsManager sms = SmsManager.getDefault();
          // divideMessage splits text too long for one SMS. sendMultipartTextMessage takes one
          // sent intent and one delivery intent per part, so both lists are filled to match the
          // number of parts.
          ArrayList<String> parts = sms.divideMessage(text);
          int count = parts.size();
          ArrayList sentIntents = new ArrayList();
          ArrayList deliveryIntents = new ArrayList();

          int i;
          for(i = 0; i < count; ++i) {
             // Every part gets an intent with the same action, so any part's report reaches the
             // receivers registered above.
             sentIntents.add(PendingIntent.getBroadcast(activity, 0, new Intent("SMS_SENT"), 0));
             deliveryIntents.add(PendingIntent.getBroadcast(activity, 0, new Intent("SMS_DELIVERED"), 0));
          }

          sms.sendMultipartTextMessage(number, null, parts, sentIntents, deliveryIntents);
       } catch (Exception e) {
          Resources res = activity.getResources();
          Toast.makeText(activity, res.getString(R.string.sms_failed), Toast.LENGTH_LONG).show();
       }

   }

   /**
    * setPackage limits the share to the named app, and the text doubles as the chooser title.
    */
   public static void shareToApp(Activity activity, String packageName, String text) {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      intent.setPackage(packageName);
      intent.putExtra(Intent.EXTRA_TEXT, text);
      activity.startActivity(Intent.createChooser(intent, text));
   }
}
