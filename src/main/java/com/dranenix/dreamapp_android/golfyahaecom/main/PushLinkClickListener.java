package com.dranenix.dreamapp_android.golfyahaecom.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

class PushLinkClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Intent intent;
    final AlertDialog dialog;

    PushLinkClickListener(MainActivity a, Intent i,AlertDialog d) {
        activity = a;
        intent = i;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(intent.getExtras().getString("link"))
                && !intent.getExtras().getString("link").contains("file://")
                && isWebUrl(intent.getExtras().getString("link"))){
            activity.openUrl(intent.getExtras().getString("link"));
        }
        dialog.dismiss();
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
