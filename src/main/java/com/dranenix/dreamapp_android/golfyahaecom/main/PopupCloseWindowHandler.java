/*
 * Registered on the popup's chrome client, so window.close() in the popup page destroys it and
 * dismisses its dialog.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import android.webkit.WebView;

import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.WindowCloseListener;

class PopupCloseWindowHandler implements WindowCloseListener {
    final MainActivity activity;

    PopupCloseWindowHandler(MainActivity a) {
        activity = a;
    }

    @Override
    public void onWindowClose(WebView window) {
        // The window argument is ignored; the popup stored on the activity is closed.
        activity.popupWebView.destroy();
        if (activity.popupDialog.isShowing()) {
            activity.popupDialog.dismiss();
        }
    }
}
