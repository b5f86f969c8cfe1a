/*
 * JavaScript alert callback for the main WebView that declines every alert without touching the
 * result.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import android.webkit.JsResult;

import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.JsAlertListener;

class MainJsAlertHandler implements JsAlertListener {
    final MainActivity activity;

    MainJsAlertHandler(MainActivity a) {
        activity = a;
    }

    @Override
    public boolean onJsAlert(String message, JsResult result) {
        // Always false for any message; what false leads to is decided by CustomWebChromeClient.
        return false;
    }
}
