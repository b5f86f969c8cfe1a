/*
 * Receives the WebView's file-chooser callback, which must later get the chosen URIs or null.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener;

import android.net.Uri;
import android.webkit.ValueCallback;

public interface FileChooserListener {

    void onShowFileChooser(ValueCallback<Uri[]> filePathCallback);
}
