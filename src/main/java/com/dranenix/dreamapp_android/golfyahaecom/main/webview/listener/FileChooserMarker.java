/*
 * Declares no methods; CustomWebChromeClient accepts an instance through setFileChooserMarker.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener;

public interface FileChooserMarker {
}
