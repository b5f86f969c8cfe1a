/*
 * Finishes the owning SettingActivity when the back image is clicked, without starting another
 * screen.
 */
package com.dranenix.dreamapp_android.golfyahaecom.setting;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final SettingActivity activity;

    BackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
