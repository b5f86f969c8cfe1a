/*
 * Handles a page's alert() text; returning true obliges the implementer to resolve result.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener;

import android.webkit.JsResult;

public interface JsAlertListener {

    boolean onJsAlert(String message, JsResult result);
}
