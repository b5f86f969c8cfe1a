/*
 * URL override callback, registered on the popup's UrlWebViewClient, that lets appLinkHandler
 * decide each navigation.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.UrlOverrideListener;

class MainUrlOverrideHandler implements UrlOverrideListener {
    final MainActivity activity;

    MainUrlOverrideHandler(MainActivity a) {
        activity = a;
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        // Returns appLinkHandler's decision unchanged for every URL, so all special-link rules
        // live in AppLinkHandler.
        return activity.appLinkHandler.handleUrl(url);
    }
}
