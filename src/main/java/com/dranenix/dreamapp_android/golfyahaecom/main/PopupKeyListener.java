/*
 * Back key inside the popup dialog: it steps back through the popup's history, and at its first
 * page it closes the popup.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PopupKeyListener implements DialogInterface.OnKeyListener{
    final MainActivity activity;

    PopupKeyListener(MainActivity a) {
        activity = a;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        // Only the key-down event is acted on, so one press is not handled twice on key-up.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (activity.popupWebView.canGoBack()) {
                activity.popupWebView.goBack();
                // Consumed, so the dialog does not also react to this back press.
                return true;
            } else {
                // No history left: destroy and dismiss the popup.
                activity.popupWebView.destroy();
                if (activity.popupDialog.isShowing()) {
                    activity.popupDialog.dismiss();
                }
            }
        }
        // False here lets the dialog's default key handling run, including for non-back keys.
        return false;
    }
}
