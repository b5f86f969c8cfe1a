// Stand-in for the FingerPush SDK's message service (served by no package registry). A delivered
// message is an intent whose extras are the push data (data.title, the URL-encoded data.message,
// data.imgUrl, data.weblink, data.msgTag, data.labelCode, data.mode): it is kept in the history and
// handed to onMessage().
package com.fingerpush.android;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public abstract class FingerPushFcmListener extends Service {

    public abstract void onMessage(Context context, Bundle data);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle data = intent == null ? null : intent.getExtras();
        if (data != null) {
            try {
                FingerPushManager.getInstance(this).storeMessage(data);
            } catch (Exception e) {
                Log.e("FingerPushFcmListener", "storeMessage()", e);
            }
            onMessage(this, data);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
