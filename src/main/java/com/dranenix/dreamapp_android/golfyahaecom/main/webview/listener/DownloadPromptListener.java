/*
 * No-argument callback; MobilePayDialog implements it with a download confirmation dialog.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener;

public interface DownloadPromptListener {

    void showDownloadPrompt();
}
