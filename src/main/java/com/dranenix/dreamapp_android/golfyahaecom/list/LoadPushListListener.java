/*
 * Handles the push-list response that PushListActivity.loadPushList requests. It walks the
 * returned message array and keeps messages under 31 whole days old. For each one it reformats the
 * timestamp for display and appends a PushItem to the activity's adapter, then asks the list to
 * redraw once. Fields are read with optString, so missing keys become empty strings rather than
 * failures. The error callback only logs.
 */
package com.dranenix.dreamapp_android.golfyahaecom.list;

import android.text.format.DateUtils;

import com.fingerpush.android.NetworkUtility;
import com.fingerpush.android.dataset.PushList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dranenix.dreamapp_android.push.Logger;

class LoadPushListListener implements NetworkUtility.ObjectListener {
    final PushListActivity activity;

    LoadPushListListener(PushListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String code, String message, JSONObject jsonObject) {
        Logger.log(PushListActivity.TAG, "loadPushList() onComplete", "code = " + code + " || message = " + message);
        JSONArray jsonArray;

        try {
            jsonArray = jsonObject.getJSONArray(PushList.PUSHLIST);

            for (int i = 0; i < jsonObject.getInt("total"); i++) {
                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy. MM. dd", Locale.getDefault());
                Date currentDate = new Date();

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                // The server timestamp must match yyyyMMddHHmmss; text that cannot be parsed
                // throws ParseException, which ends the whole loop and is logged below.
                Date pushDate = dateFormat.parse(jsonArray.getJSONObject(i).optString(PushList.DATE));

                // 30일 이내의 메세지만 목록에 반영
                long diffTime = currentDate.getTime() - pushDate.getTime();
                // Integer division truncates to whole days: a message 30 days and 23 hours old
                // gives 30 and is kept, while one exactly 31 days old gives 31 and is dropped.
                long diffDays = diffTime / DateUtils.DAY_IN_MILLIS;
                if (31 > diffDays) {
                    String pushMsgDate = outputFormat.format(pushDate);

                    // addItem does not notify the RecyclerView, so the single notifyDataSetChanged
                    // after the loop is what makes the added rows appear; if an exception stops
                    // the loop, items already added stay in the adapter but that notify is
                    // skipped.
                    activity.adapter.addItem(new PushItem(
                            pushMsgDate,
                            jsonArray.getJSONObject(i).optString(PushList.IMGURL),
                            jsonArray.getJSONObject(i).optString(PushList.TITLE),
                            jsonArray.getJSONObject(i).optString(PushList.CONTENT),
                            jsonArray.getJSONObject(i).optString(PushList.LINK),
                            jsonArray.getJSONObject(i).optString(PushList.MSGTAG),
                            jsonArray.getJSONObject(i).optString(PushList.LABELCODE),
                            jsonArray.getJSONObject(i).optString(PushList.MODE),
                            jsonArray.getJSONObject(i).optString(PushList.OPENED)
                    ));
                }
            }

            // list update
            activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Logger.logError(PushListActivity.TAG, "loadPushList() jsonObject.getJSONArray() error", e);
        } catch (ParseException e) {
            Logger.logError(PushListActivity.TAG, "loadPushList() SimpleDateFormat parse() error", e);
        } catch (Exception e) {
            Logger.logError(PushListActivity.TAG, "loadPushList() Undefined error", e);
        }
    }

    @Override
    public void onError(String code, String message) {
        Logger.log(PushListActivity.TAG, "loadPushList() onError", "code = " + code + " || message = " + message);
    }
}
