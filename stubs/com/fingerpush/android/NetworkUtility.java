// Stand-in for the FingerPush SDK (served by no package registry): the listener type the app hands to
// FingerPushManager. See FingerPushManager for what this replacement does.
package com.fingerpush.android;

import org.json.JSONObject;

public class NetworkUtility {

    public interface ObjectListener {
        void onComplete(String code, String message, JSONObject jsonObject);

        void onError(String code, String message);
    }
}
