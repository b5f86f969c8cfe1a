/*
 * Thin wrapper around FingerPushManager bound to one Context; each method fetches the manager with
 * getInstance and forwards a single request. setDevice and setPushAlive attach listeners that only
 * log, while getDeviceInfo passes the caller's own listener through.
 */
package com.dranenix.dreamapp_android.push;

import android.content.Context;
import android.os.Bundle;

import com.fingerpush.android.FingerPushManager;
import com.fingerpush.android.NetworkUtility;

public class PushHelper {
  static final String TAG = PushHelper.class.getSimpleName();

  private Context context;

  public PushHelper(Context context) {
    this.context = context;
  }

  public void checkPush(Bundle data) {
    FingerPushManager fpushManager = FingerPushManager.getInstance(this.context);
    // Reads the msgTag, mode and labelCode extras that IntentService puts on the notification
    // intent; absent keys are passed on as null.
    fpushManager.checkPush(data.getString("msgTag"), data.getString("mode"), data.getString("labelCode"), new CheckPushListener(this));
  }

  public void getDeviceInfo(NetworkUtility.ObjectListener listener) {
    FingerPushManager fpushManager = FingerPushManager.getInstance(this.context);
    fpushManager.getDeviceInfo(listener);
  }

  public void setPushAlive(boolean isPushAlive) {
    FingerPushManager fpushManager = FingerPushManager.getInstance(this.context);
    fpushManager.setPushAlive(isPushAlive, new SetPushAliveListener(this));
  }

  public void setDevice() {
    FingerPushManager fpushManager = FingerPushManager.getInstance(this.context);
    fpushManager.setDevice(new SetDeviceListener(this));
  }
}
