/*
 * Handles confirm(); the page receives true on result.confirm() and false on cancel().
 */
package com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener;

import android.webkit.JsResult;

public interface JsConfirmListener {

    boolean onJsConfirm(String message, JsResult result);
}
