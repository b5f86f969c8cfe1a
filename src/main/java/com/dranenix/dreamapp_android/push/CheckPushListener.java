/*
 * Callback that PushHelper.checkPush passes to FingerPushManager; on completion or error it only
 * logs the result code and message under PushHelper's tag, ignoring the response body.
 */
package com.dranenix.dreamapp_android.push;

import com.fingerpush.android.NetworkUtility;

import org.json.JSONObject;

class CheckPushListener implements NetworkUtility.ObjectListener {
  final PushHelper helper;

  CheckPushListener(PushHelper helper) {
    this.helper = helper;
  }

  @Override
  public void onComplete(String code, String message, JSONObject jsonObject) {
    Logger.log(PushHelper.TAG, "checkPush() onComplete()", "code = " + code + " message = " + message);
  }

  @Override
  public void onError(String code, String message) {
    Logger.log(PushHelper.TAG, "checkPush() onError()", "code = " + code + " message = " + message);
  }
}
