/*
 * Forwards only window creation and window closing to listeners set after construction, leaving
 * JavaScript dialogs, progress and file choosing to the platform defaults; both listeners must be
 * set before those events arrive.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main.webview;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.CreateWindowListener;
import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.WindowCloseListener;

public class PopupChromeClient extends WebChromeClient {

    private CreateWindowListener createWindowListener;
    private WindowCloseListener windowCloseListener;

    public void setWindowCloseListener(WindowCloseListener listener) {
        windowCloseListener = listener;
    }

    public void setCreateWindowListener(CreateWindowListener listener) {
        createWindowListener = listener;
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        windowCloseListener.onWindowClose(window);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // A true return commits the listener to supplying the new WebView through resultMsg;
        // isDialog and isUserGesture are not passed on.
        return createWindowListener.onCreateWindow(view, resultMsg);
    }
}
