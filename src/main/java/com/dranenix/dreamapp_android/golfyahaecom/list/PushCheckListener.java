/*
 * Receives the result of the open check that PushItemClickHandler sends when a list item is
 * tapped; both callbacks only log the code and message under PushListActivity's tag, and the
 * handler's navigation does not depend on this result.
 */
package com.dranenix.dreamapp_android.golfyahaecom.list;

import com.fingerpush.android.NetworkUtility;

import org.json.JSONObject;

import com.dranenix.dreamapp_android.push.Logger;

class PushCheckListener implements NetworkUtility.ObjectListener {
    final PushItemClickHandler handler;

    PushCheckListener(PushItemClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onComplete(String code, String message, JSONObject jsonObject) {
        Logger.log(PushListActivity.TAG, "checkPush() onComplete", "code = " + code + " || message = " + message);
    }

    @Override
    public void onError(String code, String message) {
        Logger.log(PushListActivity.TAG, "checkPush() onError", "code = " + code + " || message = " + message);
    }
}
