/*
 * Answers a page's file input by remembering its callback on the activity and opening a system
 * chooser. The chosen file comes back through MainActivity.onActivityResult with code 1002.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.FileChooserListener;

class MainFileChooserHandler implements FileChooserListener {
    final MainActivity activity;

    MainFileChooserHandler(MainActivity a) {
        activity = a;
    }

    @Override
    public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback) {
        // Stored before launching, so onActivityResult can find it when the result returns. A
        // second request before then replaces the earlier callback.
        activity.fileChooserCallback = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(intent, null), 1002);
    }
}
