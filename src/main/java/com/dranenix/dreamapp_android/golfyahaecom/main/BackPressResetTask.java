/*
 * Clears MainActivity's back-press flag, so the press-again-to-exit window closes when this task
 * runs.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

class BackPressResetTask implements Runnable {
    final MainActivity activity;

    BackPressResetTask(MainActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        // After this runs, the next back press at the root page shows the toast again instead of
        // finishing the activity.
        activity.backPressed = false;
    }
}
