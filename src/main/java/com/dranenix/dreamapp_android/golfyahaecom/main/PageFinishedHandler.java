/*
 * Hides MainActivity's progress bar when a page finishes loading; it reads the progressBar field
 * at callback time, so that field must be set first.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import android.view.View;

import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.PageFinishedListener;

class PageFinishedHandler implements PageFinishedListener {

    final MainActivity activity;

    PageFinishedHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(String url) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
