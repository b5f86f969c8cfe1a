/*
 * Receives the URL at each page-load start reported by CustomWebViewClient.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener;

public interface PageStartedListener {

    void onPageStarted(String url);
}
