/*
 * Receives the WebView's load progress as an integer from 0 to 100.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener;

public interface ProgressListener {

    void onProgressChanged(int newProgress);
}
