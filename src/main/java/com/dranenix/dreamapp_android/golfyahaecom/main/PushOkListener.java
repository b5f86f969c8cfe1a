/*
 * OK button of the launch-time push dialog. It opens the link found in the activity's launching
 * intent, then dismisses the dialog.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import android.app.AlertDialog;
import android.view.View;

class PushOkListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    PushOkListener(MainActivity a, AlertDialog d) {
        activity = a;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // getIntent() is the intent that started the activity, the same one onCreate read the
        // message from. Non-web links are dropped by openPushLink.
        activity.openPushLink(activity.getIntent().getExtras().getString("link"));
        dialog.dismiss();
    }
}
