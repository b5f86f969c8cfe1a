/*
 * Popup's close button: destroys the current popup WebView and dismisses its dialog.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import android.view.View;

class PopupCloseClickListener implements View.OnClickListener {
    final MainActivity activity;

    PopupCloseClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Acts on the activity's latest popup fields, set by openPopupWindow.
        activity.popupWebView.destroy();
        if (activity.popupDialog.isShowing()) {
            activity.popupDialog.dismiss();
        }
    }
}
