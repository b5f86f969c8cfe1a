/*
 * Decides per URL whether to stop the WebView loading it; true stops it.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener;

public interface UrlOverrideListener {

    boolean shouldOverrideUrl(String url);
}
