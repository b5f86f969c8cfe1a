/*
 * Told which WebView a page asked to close, for example through window.close().
 */
package com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener;

import android.webkit.WebView;

public interface WindowCloseListener {

    void onWindowClose(WebView view);
}
