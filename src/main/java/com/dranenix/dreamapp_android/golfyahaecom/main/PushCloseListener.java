/*
 * Close button of the launch-time push dialog; it only dismisses the dialog and opens no link.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import android.app.AlertDialog;
import android.view.View;

class PushCloseListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    PushCloseListener(MainActivity a, AlertDialog d) {
        activity = a;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // The activity reference is unused; dismissal alone leaves the current page unchanged.
        dialog.dismiss();
    }
}
