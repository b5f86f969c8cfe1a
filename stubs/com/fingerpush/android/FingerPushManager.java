// Stand-in for the FingerPush SDK and its push server (served by no package registry). The server's
// state is kept on the device in SharedPreferences: the device registration, the push flag and the
// message history that FingerPushFcmListener stores. Listeners are answered at once with what is held.
package com.fingerpush.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.fingerpush.android.dataset.PushList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Each getInstance call builds a new object over the "fingerpush" preferences file. setDevice
 * creates a random device id only once and then reuses it. storeMessage appends each message to a
 * JSON array under "messages" with opened "N". checkPush sets the first message whose msgTag
 * matches to "Y", saves it back, and answers 404 when none match. getPushList returns the whole
 * array with its count as "total". The activity answer is "A" unless setPushAlive(false) stored
 * "D".
 */
public class FingerPushManager {
    static final String KEY_MSGTAG = "data.msgTag";
    static final String KEY_LABEL = "data.labelCode";
    static final String KEY_MODE = "data.mode";

    private final SharedPreferences prefs;

    private FingerPushManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("fingerpush", Context.MODE_PRIVATE);
    }

    /** Every manager reads and writes the same stored state. */
    public static FingerPushManager getInstance(Context context) {
        return new FingerPushManager(context);
    }

    public static String getMessageId(Bundle data) {
        return data.getString(KEY_MSGTAG, "");
    }

    public static String getMessageLabel(Bundle data) {
        return data.getString(KEY_LABEL, "");
    }

    public static String getPushMode(Bundle data) {
        return data.getString(KEY_MODE, "");
    }

    public void setDevice(NetworkUtility.ObjectListener listener) {
        String deviceId = prefs.getString("device_id", UUID.randomUUID().toString());
        prefs.edit().putString("device_id", deviceId).apply();
        listener.onComplete("200", "device registered", answer("deviceId", deviceId));
    }

    public void setPushAlive(boolean isPushAlive, NetworkUtility.ObjectListener listener) {
        prefs.edit().putBoolean("push_alive", isPushAlive).apply();
        listener.onComplete("200", "push alive set", answer("activity", activity()));
    }

    public void getDeviceInfo(NetworkUtility.ObjectListener listener) {
        listener.onComplete("200", "device info", answer("activity", activity()));
    }

    public void getPushList(NetworkUtility.ObjectListener listener) {
        JSONArray messages = messages();
        JSONObject result = answer(PushList.PUSHLIST, messages);
        try {
            result.put("total", messages.length());
        } catch (JSONException e) {
            listener.onError("500", e.getMessage());
            return;
        }
        listener.onComplete("200", "push list", result);
    }

    public void checkPush(String msgTag, String mode, String labelCode, NetworkUtility.ObjectListener listener) {
        JSONArray messages = messages();
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.optJSONObject(i);
            if (message.optString(PushList.MSGTAG).equals(msgTag)) {
                try {
                    message.put(PushList.OPENED, "Y");
                } catch (JSONException e) {
                    listener.onError("500", e.getMessage());
                    return;
                }
                prefs.edit().putString("messages", messages.toString()).apply();
                listener.onComplete("200", "push checked", message);
                return;
            }
        }
        listener.onError("404", "unknown msgTag " + msgTag);
    }

    /** Keeps a delivered message in the history that getPushList() answers with. */
    void storeMessage(Bundle data) throws Exception {
        JSONObject message = new JSONObject();
        message.put(PushList.DATE, new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()));
        message.put(PushList.TITLE, data.getString("data.title", ""));
        message.put(PushList.CONTENT, URLDecoder.decode(data.getString("data.message", ""), "utf-8"));
        message.put(PushList.IMGURL, data.getString("data.imgUrl", ""));
        message.put(PushList.LINK, data.getString("data.weblink", ""));
        message.put(PushList.MSGTAG, getMessageId(data));
        message.put(PushList.LABELCODE, getMessageLabel(data));
        message.put(PushList.MODE, getPushMode(data));
        message.put(PushList.OPENED, "N");
        prefs.edit().putString("messages", messages().put(message).toString()).apply();
    }

    private String activity() {
        return prefs.getBoolean("push_alive", true) ? "A" : "D";
    }

    private JSONArray messages() {
        try {
            return new JSONArray(prefs.getString("messages", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private static JSONObject answer(String key, Object value) {
        JSONObject result = new JSONObject();
        try {
            result.put(key, value);
        } catch (JSONException e) {
            // a non-null key never fails
        }
        return result;
    }
}
