/*
 * Blanks the main WebView, then asks in a dialog whether to download; the download and cancel
 * buttons go to listeners built with this object, which reach MainActivity through its activity
 * field.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import android.app.AlertDialog;

import com.dranenix.dreamapp_android.push.R;
import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.DownloadPromptListener;

class MobilePayDialog implements DownloadPromptListener {

    final MainActivity activity;

    MobilePayDialog(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showDownloadPrompt() {
        // Clearing the page first means the dialog appears over an empty view, whichever button is
        // chosen.
        activity.mainWebView.loadData("<html><body></body></html>", "text/html", "euc-kr");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.alert_mobile_pay_message);
        builder.setPositiveButton(R.string.alert_download, new DownloadConfirmListener(this));
        builder.setNegativeButton(android.R.string.cancel, new PaymentCancelListener(this));
        builder.show();
    }
}
