/*
 * Hands every URL-loading decision to one UrlOverrideListener and otherwise keeps the base
 * WebViewClient behaviour, with no page or error reporting.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.UrlOverrideListener;

public class UrlWebViewClient extends WebViewClient {

    private UrlOverrideListener urlOverrideListener;

    public void setUrlOverrideListener(UrlOverrideListener listener) {
        this.urlOverrideListener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The listener must be set before the first navigation; a true answer stops the WebView
        // from loading the URL.
        return urlOverrideListener.shouldOverrideUrl(request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return urlOverrideListener.shouldOverrideUrl(url);
    }
}
