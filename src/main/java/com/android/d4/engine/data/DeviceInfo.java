/*
 * Reads the telephony device id and line number once, when the object is constructed. Any
 * exception, such as a missing TelephonyManager or a missing permission, sets both to "0". Only
 * the device id is exposed, and AppSession sends it as reqId.
 */
package com.android.d4.engine.data;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.Serializable;

public final class DeviceInfo implements Serializable {
   private String deviceId;
   private String phoneNumber;

   public DeviceInfo(Context context) {
      try {
         TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
         this.deviceId = manager.getDeviceId();
         this.phoneNumber = manager.getLine1Number();
      } catch (Exception e) {
         this.deviceId = "0";
         this.phoneNumber = "0";
      }

   }

   public final String getDeviceId() {
      return this.deviceId;
   }
}
