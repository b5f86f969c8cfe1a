// Stand-in for the FingerPush SDK's notification builder (served by no package registry): posts a real
// Android notification for a push message, with the title and the decoded message as its text.
package com.fingerpush.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Calls to setNofiticaionIdentifier, setIcon, setLargeIcon and createChannel fill fields that
 * showNotification reads later. Without createChannel, the channel stays "default". Without an
 * identifier, it stays 0, so each new notification replaces the last.
 */
public class FingerNotification {
    private final Context context;
    private int identifier;
    private int icon;
    private Bitmap largeIcon;
    private String channelId = "default";

    public FingerNotification(Context context) {
        this.context = context;
    }

    public void setNofiticaionIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setLargeIcon(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
    }

    public void createChannel(String id, String name) {
        channelId = id;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public void showNotification(Bundle data, PendingIntent pendingIntent) {
        String message = data.getString("data.message", "");
        try {
            message = URLDecoder.decode(message, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // shown as delivered
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon)
                .setLargeIcon(largeIcon)
                .setContentTitle(data.getString("data.title"))
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(identifier, builder.build());
    }
}
