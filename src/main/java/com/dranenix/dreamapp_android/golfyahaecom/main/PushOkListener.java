package com.dranenix.dreamapp_android.golfyahaecom.main;

import android.app.AlertDialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

class PushOkListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    PushOkListener(MainActivity a, AlertDialog d) {
        activity = a;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(activity.getIntent().getExtras().getString("link")) &&
                !activity.getIntent().getExtras().getString("link").contains("file://") &&
                isWebUrl(activity.getIntent().getExtras().getString("link"))){
            activity.openUrl(activity.getIntent().getExtras().getString("link"));
        }
        dialog.dismiss();
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
