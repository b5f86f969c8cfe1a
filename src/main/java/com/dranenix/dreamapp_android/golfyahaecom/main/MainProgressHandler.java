/*
 * Forwards the main WebView's load progress unchanged to the horizontal progress bar bound in
 * bindViews.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.ProgressListener;

class MainProgressHandler implements ProgressListener {
    final MainActivity activity;

    MainProgressHandler(MainActivity a) {
        activity = a;
    }

    @Override
    public void onProgressChanged(int newProgress) {
        // The value is passed through as is, so the bar's maximum must match the range the chrome
        // client reports.
        activity.progressBar.setProgress(newProgress);
    }
}
