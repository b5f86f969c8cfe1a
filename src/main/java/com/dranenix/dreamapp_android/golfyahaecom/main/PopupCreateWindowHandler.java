/*
 * Popup's new-window callback; it refuses the request, so the popup page is never given a nested
 * window from here.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import android.os.Message;
import android.webkit.WebView;

import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.CreateWindowListener;

class PopupCreateWindowHandler implements CreateWindowListener {
    final MainActivity activity;

    PopupCreateWindowHandler(MainActivity a) {
        activity = a;
    }
    @Override
    public boolean onCreateWindow(WebView view, Message resultMsg) {
        // Always false, and resultMsg is never sent, so no WebView is attached for the requested
        // window.
        return false;
    }
}
