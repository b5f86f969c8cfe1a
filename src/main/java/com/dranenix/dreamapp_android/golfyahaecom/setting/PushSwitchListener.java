/*
 * Passes each change of the push switch to PushHelper.setPushAlive, including changes made by
 * setChecked when SettingInfoListener applies the server reply.
 */
package com.dranenix.dreamapp_android.golfyahaecom.setting;

import android.widget.CompoundButton;

class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity activity;

    PushSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.pushHelper.setPushAlive(isChecked);
    }
}
