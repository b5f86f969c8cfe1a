/*
 * JavaScript confirm callback for the main WebView that returns false for every message and leaves
 * the result unanswered.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import android.webkit.JsResult;

import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.JsConfirmListener;

class MainJsConfirmHandler implements JsConfirmListener {
    final MainActivity activity;

    MainJsConfirmHandler(MainActivity a) {
        activity = a;
    }

    @Override
    public boolean onJsConfirm(String message, JsResult result) {
        // The result is never confirmed or cancelled here; the caller's handling of false decides
        // the outcome.
        return false;
    }
}
