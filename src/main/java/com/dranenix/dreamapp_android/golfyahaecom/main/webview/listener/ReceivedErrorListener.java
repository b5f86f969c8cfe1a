/*
 * Receives load errors with the numeric WebView error code already converted to a string.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener;

public interface ReceivedErrorListener {

    void onReceivedError(String errorCode, String description);
}
