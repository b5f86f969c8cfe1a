/*
 * Sets the push switch from the device-info reply: a non-empty "activity" value of "A" checks it,
 * and any other non-empty value unchecks it.
 */
package com.dranenix.dreamapp_android.golfyahaecom.setting;

import android.text.TextUtils;

import com.fingerpush.android.NetworkUtility;

import org.json.JSONObject;

class SettingInfoListener implements NetworkUtility.ObjectListener {

    final SettingActivity activity;

    SettingInfoListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String code, String message, JSONObject jsonObject) {
        // optString gives an empty string for a missing key, so absent and empty values both leave
        // the switch unchanged.
        if(!TextUtils.isEmpty(jsonObject.optString("activity")))
            activity.pushSwitch.setChecked(jsonObject.optString("activity").equals("A"));
    }

    @Override
    public void onError(String code, String message) {
    }
}
