/*
 * Main WebView's new-window callback: it builds the popup through openPopupWindow and reports the
 * request as taken.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import android.os.Message;
import android.webkit.WebView;

import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.CreateWindowListener;

class MainCreateWindowHandler implements CreateWindowListener {
    final MainActivity activity;

    MainCreateWindowHandler(MainActivity a) {
        activity = a;
    }

    @Override
    public boolean onCreateWindow(WebView view, Message resultMsg) {
        activity.openPopupWindow(resultMsg);
        // Returning true matches openPopupWindow having already attached a WebView and sent
        // resultMsg.
        return true;
    }
}
