/*
 * Turns each incoming FingerPushFcmListener message into a system notification. onMessage hands
 * the bundle to buildNotification, which reads the message id, label and mode. It builds a
 * MainActivity intent carrying the title, the decoded message, those ids, the image URL and the
 * link, then shows it through FingerNotification. The msgTag, mode and labelCode extra names match
 * the keys PushHelper.checkPush reads.
 */
package com.dranenix.dreamapp_android.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import com.fingerpush.android.FingerNotification;
import com.fingerpush.android.FingerPushFcmListener;
import com.fingerpush.android.FingerPushManager;
import com.dranenix.dreamapp_android.golfyahaecom.main.MainActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class IntentService extends FingerPushFcmListener {

    private void buildNotification(Bundle data) {
        String msgTag = FingerPushManager.getMessageId(data);
        String labelCode = FingerPushManager.getMessageLabel(data);
        String mode = FingerPushManager.getPushMode(data);
        // Defaults to an empty string when the message has no web link, so the link extra is never
        // null.
        String link = data.getString("data.weblink", "");

        final Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("title", data.getString("data.title"));
        try {
            // The message arrives URL-encoded and is decoded as UTF-8; if that encoding is
            // rejected, the message extra is left out and the notification is still shown.
            String msgData = URLDecoder.decode(data.getString("data.message"), "utf-8");
            notificationIntent.putExtra("message", msgData);
        } catch (UnsupportedEncodingException e) {
            Logger.logError("IntentService", "createNotificationChannel()", e);
        }
        notificationIntent.putExtra("msgTag", msgTag);
        notificationIntent.putExtra("labelCode", labelCode);
        notificationIntent.putExtra("mode", mode);
        notificationIntent.putExtra("imageUrl", data.getString("data.imgUrl", ""));
        notificationIntent.putExtra("link", link);
        // The current time truncated to int serves as request code so each notification gets its
        // own PendingIntent; with a shared code, FLAG_UPDATE_CURRENT would overwrite the extras of
        // earlier notifications.
        PendingIntent pending = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT); // 요청코드, FLAG_UPDATE_CURRENT
        FingerNotification notification = new FingerNotification(this);
        notification.setNofiticaionIdentifier((int) System.currentTimeMillis());
        notification.setIcon(R.mipmap.icon_launcher);
        notification.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_launcher));
        // Oreo 버전부터는 채널을 생성해야함
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification.createChannel("channel_id", "알림");
        }
        notification.showNotification(data, pending);
    }

    @Override
    public void onMessage(Context context, Bundle data) {
        this.buildNotification(data);
    }
}
