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
    public void onComplete(String tag, String msg, JSONObject obj) {
        // Only a non-empty "activity" value changes the switch: "A" checks it, any other value
        // unchecks it. A missing key leaves it as is.
        if(!TextUtils.isEmpty(obj.optString("activity")))
            activity.pushSwitch.setChecked(obj.optString("activity").equals("A"));
    }

    @Override
    public void onError(String tag, String msg) {
    }
}
