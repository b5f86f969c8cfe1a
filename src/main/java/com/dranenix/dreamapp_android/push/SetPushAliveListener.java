/*
 * Callback that PushHelper.setPushAlive hands to FingerPushManager; completion and error both just
 * log the result code and message under PushHelper's tag, and the response body is not read.
 */
package com.dranenix.dreamapp_android.push;

import com.fingerpush.android.NetworkUtility;

import org.json.JSONObject;

class SetPushAliveListener implements NetworkUtility.ObjectListener {
  final PushHelper helper;

  SetPushAliveListener(PushHelper helper) {
    this.helper = helper;
  }

  @Override
  public void onComplete(String code, String message, JSONObject jsonObject) {
    Logger.log(PushHelper.TAG, "setPushAlive() onComplete()", "code = " + code + " message = " + message);
  }

  @Override
  public void onError(String code, String message) {
    Logger.log(PushHelper.TAG, "setPushAlive() onError()", "code = " + code + " message = " + message);
  }
}
