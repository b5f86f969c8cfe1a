/*
 * Forwards WebViewClient page-start, page-finish, error and URL-override events to four listeners
 * injected through setters, reducing each event to strings. Page start and finish reach their
 * listener after the base class has run, and both URL-override overloads feed the same
 * shouldOverrideUrl decision. Every listener is called without a null check, so each must be set
 * before the WebView raises its event.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main.webview;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.PageFinishedListener;
import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.PageStartedListener;
import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.ReceivedErrorListener;
import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.UrlOverrideListener;

public class CustomWebViewClient extends WebViewClient {

    private UrlOverrideListener urlOverrideListener;
    private PageStartedListener pageStartedListener;
    private PageFinishedListener pageFinishedListener;
    private ReceivedErrorListener receivedErrorListener;

    public void setPageFinishedListener(PageFinishedListener listener) {
        this.pageFinishedListener = listener;
    }

    public void setPageStartedListener(PageStartedListener listener) {
        pageStartedListener = listener;
    }

    public void setReceivedErrorListener(ReceivedErrorListener listener) {
        receivedErrorListener = listener;
    }

    public void setUrlOverrideListener(UrlOverrideListener listener) {
        urlOverrideListener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        pageFinishedListener.onPageFinished(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        pageStartedListener.onPageStarted(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The numeric code becomes a string so both error overloads share one listener signature.
        // From API 23 the overload below reports, and its super call forwards main-frame errors
        // here as well, so only earlier versions report from this one.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            receivedErrorListener.onReceivedError(String.valueOf(errorCode), description);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // WebResourceError and its getters exist only from API 23, so the check keeps this body
        // off older platforms.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            super.onReceivedError(view, request, error);
            // getDescription returns a CharSequence, so toString gives the listener the same
            // String type as the older overload's description.
            receivedErrorListener.onReceivedError(String.valueOf(error.getErrorCode()), error.getDescription().toString());
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Dropping the request's method, headers and main-frame flag lets both overloads hand the
        // listener the same bare URL; a true answer stops the WebView from loading it.
        return urlOverrideListener.shouldOverrideUrl(request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // This deprecated overload is the one called on platforms below API 24.
        return urlOverrideListener.shouldOverrideUrl(url);
    }
}
