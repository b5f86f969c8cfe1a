/*
 * Adapts WebChromeClient callbacks to the app's narrow listener interfaces, passing on only the
 * arguments each listener declares, such as the alert text or the progress value. Listeners are
 * injected through setters after construction, and every overridden callback calls its listener
 * without a null check, so each must be set before the WebView using this client raises that
 * event, or a NullPointerException follows.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main.webview;

import android.net.Uri;
import android.os.Message;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.CreateWindowListener;
import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.FileChooserListener;
import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.FileChooserMarker;
import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.JsAlertListener;
import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.JsConfirmListener;
import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.ProgressListener;
import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.WindowCloseListener;

public class CustomWebChromeClient extends WebChromeClient {

    private WindowCloseListener windowCloseListener;
    private CreateWindowListener createWindowListener;
    private JsAlertListener jsAlertListener;
    private JsConfirmListener jsConfirmListener;
    private ProgressListener progressListener;
    private FileChooserListener fileChooserListener;
    private FileChooserMarker fileChooserMarker;

    public void setWindowCloseListener(WindowCloseListener listener) {
        windowCloseListener = listener;
    }

    public void setCreateWindowListener(CreateWindowListener listener) {
        createWindowListener = listener;
    }

    public void setJsAlertListener(JsAlertListener listener) {
        jsAlertListener = listener;
    }

    public void setJsConfirmListener(JsConfirmListener listener) {
        jsConfirmListener = listener;
    }

    public void setFileChooserMarker(FileChooserMarker listener) {
        fileChooserMarker = listener;
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public void setFileChooserListener(FileChooserListener listener) {
        fileChooserListener = listener;
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        windowCloseListener.onWindowClose(window);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The isDialog and isUserGesture flags are dropped; a true return commits the listener to
        // supplying a WebView through resultMsg's WebViewTransport and sending the message.
        return createWindowListener.onCreateWindow(view, resultMsg);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // A true return means the listener shows its own UI and must call confirm() or cancel() on
        // result, or the page's script stays blocked.
        return jsAlertListener.onJsAlert(message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // The page's confirm() returns true after result.confirm() and false after
        // result.cancel().
        return jsConfirmListener.onJsConfirm(message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // newProgress runs from 0 to 100 for each load.
        progressListener.onProgressChanged(newProgress);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        fileChooserListener.onShowFileChooser(filePathCallback);
        // Returning true claims the request even though fileChooserParams are not passed on, so
        // the listener must later hand the chosen URIs, or null to cancel, to filePathCallback.
        return true;
    }
}
