/*
 * Answers each URL-override query for the WebView by delegating to the activity's appLinkHandler.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.UrlOverrideListener;

class UrlOverrideHandler implements UrlOverrideListener {

    final MainActivity activity;

    UrlOverrideHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        // Recorded before delegating, so shareUrl tracks the latest requested URL whatever
        // appLinkHandler returns.
        activity.shareUrl = url;
        return activity.appLinkHandler.handleUrl(url);
    }
}
