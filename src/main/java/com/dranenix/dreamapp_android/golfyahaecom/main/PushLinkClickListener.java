/*
 * OK button of a push dialog raised in onNewIntent. It opens the push link from the intent it was
 * given, then closes the dialog.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class PushLinkClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Intent intent;
    final AlertDialog dialog;

    PushLinkClickListener(MainActivity a, Intent i,AlertDialog d) {
        activity = a;
        intent = i;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // Reads the link from the stored intent rather than getIntent(), which would still return
        // the launching intent. The link then passes through openPushLink's scheme filter.
        activity.openPushLink(intent.getExtras().getString("link"));
        dialog.dismiss();
    }
}
