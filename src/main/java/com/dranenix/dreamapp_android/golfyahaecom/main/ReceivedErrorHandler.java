/*
 * Implements the error callback that CustomWebViewClient invokes, receiving the numeric WebView
 * error code as a string together with its description.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.ReceivedErrorListener;

class ReceivedErrorHandler implements ReceivedErrorListener {

    final MainActivity activity;

    ReceivedErrorHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(String errorCode, String description) {
    }
}
