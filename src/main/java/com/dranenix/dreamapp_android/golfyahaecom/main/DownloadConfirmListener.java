/*
 * Click handler for a payment dialog button that loads a fixed download page into the main WebView
 * through the dialog's activity.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import android.content.DialogInterface;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
    final MobilePayDialog payment;

    DownloadConfirmListener(MobilePayDialog p) {
        payment = p;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Loads the page in the main WebView rather than an external browser, because it goes
        // through openUrl.
        payment.activity.openUrl("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp");
    }
}
