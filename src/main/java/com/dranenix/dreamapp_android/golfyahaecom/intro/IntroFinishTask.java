/*
 * Runnable that sets IntroActivity's result to RESULT_OK and then finishes it, so a caller
 * awaiting a result gets success.
 */
package com.dranenix.dreamapp_android.golfyahaecom.intro;

import android.app.Activity;

class IntroFinishTask implements Runnable {
    final IntroActivity activity;

    IntroFinishTask(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
