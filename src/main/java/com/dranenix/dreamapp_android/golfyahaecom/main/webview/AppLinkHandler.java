package com.dranenix.dreamapp_android.golfyahaecom.main.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.DownloadPromptListener;
import com.dranenix.dreamapp_android.push.Logger;

import java.net.URISyntaxException;

/**
 * 웹뷰 URL 분석 도우미
 * Web pages stay in the WebView; any other scheme, and intent: URLs, open the matching app.
 */
public class AppLinkHandler {

    private static final String TAG = "AppLinkHandler";

    private final Activity activity;
    private DownloadPromptListener paymentListener;

    public AppLinkHandler(Activity activity) {
        this.activity = activity;
    }

    public void setPaymentListener(DownloadPromptListener listener) {
        paymentListener = listener;
    }

    /**
     * @return false when the WebView should load url itself, true when it was handled here.
     */
    public boolean handleUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            if ("intent".equalsIgnoreCase(scheme)) {
                activity.startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME));
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } catch (ActivityNotFoundException e) {
            // 결제 앱 미설치
            if ("ispmobile".equalsIgnoreCase(scheme)) {
                paymentListener.showDownloadPrompt();
            }
            Logger.logError(TAG, "handleUrl()", e);
        } catch (URISyntaxException e) {
            Logger.logError(TAG, "handleUrl()", e);
        }
        return true;
    }
}
