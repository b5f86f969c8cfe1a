package com.dranenix.dreamapp_android.golfyahaecom.main;

import android.view.View;

import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.PageStartedListener;

class PageStartedHandler implements PageStartedListener {

    final MainActivity activity;

    PageStartedHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(String url) {
        // Shows the bar on each page start; PageFinishedHandler hides it again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
