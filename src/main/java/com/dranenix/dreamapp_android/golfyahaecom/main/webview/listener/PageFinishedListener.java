/*
 * Receives the URL of each page whose load CustomWebViewClient reports as finished.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener;

public interface PageFinishedListener {

    void onPageFinished(String url);
}
