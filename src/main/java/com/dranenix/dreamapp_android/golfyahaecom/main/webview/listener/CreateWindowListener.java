/*
 * Handles a page's new-window request; true means a WebView goes back through resultMsg.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener;

import android.os.Message;
import android.webkit.WebView;

public interface CreateWindowListener {

    boolean onCreateWindow(WebView view, Message resultMsg);
}
