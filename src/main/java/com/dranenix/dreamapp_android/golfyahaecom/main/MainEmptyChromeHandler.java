/*
 * Holds the activity only, serving as the marker object the main chrome client is given.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import com.dranenix.dreamapp_android.golfyahaecom.main.webview.listener.FileChooserMarker;

class MainEmptyChromeHandler implements FileChooserMarker {
    final MainActivity activity;

    MainEmptyChromeHandler(MainActivity a) {
        activity = a;
    }
}
