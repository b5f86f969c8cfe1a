/*
 * Reacts to a tapped push item. It first reports the message as opened through
 * FingerPushManager.checkPush, using the tag, mode and label code. Only when the link is non-empty
 * does it close the list and open MainActivity carrying the link. With a null or empty link the
 * user stays on the list.
 */
package com.dranenix.dreamapp_android.golfyahaecom.list;

import android.content.Intent;
import android.text.TextUtils;

import com.fingerpush.android.FingerPushManager;
import com.dranenix.dreamapp_android.push.Logger;
import com.dranenix.dreamapp_android.golfyahaecom.main.MainActivity;

class PushItemClickHandler implements PushItemClickListener {
    final PushListActivity activity;

    PushItemClickHandler(PushListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPushItemClick(String link, String msgTag, String mode, String labelCode) {
        // 클릭 로그
        Logger.log(PushListActivity.TAG, "onPushItemClick", "link = " + link + " || tag = " + msgTag + " || mode = " + mode + " || label = " + labelCode);
        // 오픈 체크
        FingerPushManager fpushManager = FingerPushManager.getInstance(activity);
        fpushManager.checkPush(msgTag, mode, labelCode, new PushCheckListener(this));
        // 링크 오픈
        if (!TextUtils.isEmpty(link)) {
            final Intent notificationIntent = new Intent(activity, MainActivity.class);
            // CLEAR_TOP brings an existing MainActivity forward and closes activities stacked
            // above it, instead of adding another copy.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent.putExtra("link", link);
            activity.finish();
            activity.startActivity(notificationIntent);
        }
    }
}
