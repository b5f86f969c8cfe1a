/*
 * Exercises the push flow under Robolectric: deliver starts the app's IntentService with data
 * extras and returns the intent behind the posted notification, and history reads the message list
 * from FingerPushManager.getPushList. Tests then open MainActivity, PushListActivity or
 * SettingActivity and check the push dialog, the opened flags, the listed messages and the stored
 * push switch.
 */
package com.dranenix.dreamapp_android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranenix.dreamapp_android.golfyahaecom.list.PushListActivity;
import com.dranenix.dreamapp_android.golfyahaecom.main.MainActivity;
import com.dranenix.dreamapp_android.golfyahaecom.setting.SettingActivity;
import com.fingerpush.android.FingerPushManager;
import com.fingerpush.android.NetworkUtility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Push notifications, the push dialog, the history and the settings. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Delivers a push message to the app's service and returns its notification's intent. */
    private Intent deliver(String msgTag, String link) {
        // The message is URL-encoded, and the empty imgUrl later leaves the dialog's image view
        // hidden.
        Intent push = new Intent(app, IntentService.class)
                .putExtra("data.title", "Sale " + msgTag)
                .putExtra("data.message", "50%25+off+today")
                .putExtra("data.imgUrl", "")
                .putExtra("data.weblink", link)
                .putExtra("data.msgTag", msgTag)
                .putExtra("data.labelCode", "L1")
                .putExtra("data.mode", "DEFAULT");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first makes index 0 below this message's own notification.
        notifications.cancelAll();
        // The notification is read right after, so the service must post it before startCommand
        // returns.
        Robolectric.buildService(IntentService.class, push).create().startCommand(0, 1);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        return shadowOf(posted.contentIntent).getSavedIntent();
    }

    private JSONArray history() {
        // answer[0] is read as soon as getPushList returns, so onComplete must already have run;
        // after onError it stays null and the read throws NullPointerException.
        JSONObject[] answer = new JSONObject[1];
        FingerPushManager.getInstance(app).getPushList(new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject jsonObject) {
                answer[0] = jsonObject;
            }

            @Override
            public void onError(String code, String message) {
            }
        });
        return answer[0].optJSONArray("pushList");
    }

    @Test
    public void deliveredMessagePostsANotificationThatOpensMain() {
        Intent open = deliver("M1", "https://m.sampleshop.example/event");
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Sale M1", open.getStringExtra("title"));
        // "50%25+off+today" decodes to "50% off today": %25 gives % and each + a space.
        assertEquals("50% off today", open.getStringExtra("message"));
        assertEquals("M1", open.getStringExtra("msgTag"));
        assertEquals("L1", open.getStringExtra("labelCode"));
        assertEquals("DEFAULT", open.getStringExtra("mode"));
        assertEquals("", open.getStringExtra("imageUrl"));
        assertEquals("https://m.sampleshop.example/event", open.getStringExtra("link"));
        // Delivery records the message as unopened, "N".
        assertEquals("N", history().optJSONObject(0).optString("opened"));
    }

    private TextView dialogView(int id) {
        return ShadowAlertDialog.getLatestAlertDialog().findViewById(id);
    }

    @Test
    public void pushDialogOpensOnlyWebLinks() {
        // A non-empty imageUrl extra makes the dialog's image view visible.
        Intent open = deliver("M1", "https://m.sampleshop.example/event")
                .putExtra("imageUrl", "http://127.0.0.1:9/push.png");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, open).setup();
        WebView webView = controller.get().findViewById(R.id.wv_main);
        // Opening MainActivity with the notification's intent marks the message opened and shows
        // its decoded text.
        assertEquals("Y", history().optJSONObject(0).optString("opened"));
        assertEquals("Sale M1", dialogView(R.id.tv_push_title).getText().toString());
        assertEquals("50% off today", dialogView(R.id.tv_push_message).getText().toString());
        assertEquals(View.VISIBLE, ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.iv_push_image).getVisibility());
        // OK loads a web link in the main WebView and dismisses the dialog.
        dialogView(R.id.tv_push_ok).performClick();
        assertEquals("https://m.sampleshop.example/event", shadowOf(webView).getLastLoadedUrl());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // newIntent hands later pushes to the running activity; each still marks its own entry
        // opened, here index 1.
        controller.newIntent(deliver("M2", "file:///sdcard/secret.html"));
        assertEquals("Y", history().optJSONObject(1).optString("opened"));
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.iv_push_image).getVisibility());
        // OK on a file: link, then on a market: link, and Close on a web link must load nothing:
        // the last loaded URL is still the first push's.
        dialogView(R.id.tv_push_ok).performClick();
        controller.newIntent(deliver("M3", "market://details?id=shop"));
        dialogView(R.id.tv_push_ok).performClick();
        controller.newIntent(deliver("M4", "https://m.sampleshop.example/other"));
        AlertDialog closed = ShadowAlertDialog.getLatestAlertDialog();
        dialogView(R.id.tv_push_close).performClick();
        assertFalse(closed.isShowing());
        assertEquals("https://m.sampleshop.example/event", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * A RecyclerView creates no item views until measured and laid out, so a fixed 1080 by 1920
     * pass fills it first.
     */
    private RecyclerView showList(PushListActivity list) {
        RecyclerView recyclerView = list.findViewById(R.id.rv_list);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView;
    }

    @Test
    public void historyListsRecentMessagesUnreadInBold() throws Exception {
        deliver("M1", "");
        Intent read = deliver("M2", "");
        // Two fresh messages plus one 31 days old and already opened, written back under
        // "messages".
        JSONArray messages = history();
        // 31L keeps the product long: 31 x 86,400,000 ms is 2,678,400,000, past the int maximum of
        // 2,147,483,647.
        messages.put(new JSONObject().put("date", new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000)))
                .put("title", "Old").put("msgTag", "M0").put("opened", "Y"));
        // commit writes synchronously, so the change is in place before the activities below read
        // it.
        app.getSharedPreferences("fingerpush", Context.MODE_PRIVATE).edit().putString("messages", messages.toString()).commit();
        // M2's notification intent marks M2 opened, leaving only M1 unread.
        Robolectric.buildActivity(MainActivity.class, read).setup();

        PushListActivity list = Robolectric.buildActivity(PushListActivity.class).setup().get();
        RecyclerView recyclerView = showList(list);
        // Only two rows: the 31-day-old message is left out, and the unread M1 comes first in bold
        // while the opened M2 is in the default face.
        assertEquals(2, recyclerView.getChildCount());
        TextView unread = recyclerView.getChildAt(0).findViewById(R.id.tv_title);
        TextView opened = recyclerView.getChildAt(1).findViewById(R.id.tv_title);
        assertEquals("Sale M1", unread.getText().toString());
        assertEquals(Typeface.DEFAULT_BOLD, unread.getTypeface());
        assertEquals(Typeface.DEFAULT, opened.getTypeface());
        // Dates show as yyyy. MM. dd; the second row's message arrived today.
        assertEquals(new SimpleDateFormat("yyyy. MM. dd", Locale.getDefault()).format(new Date()),
                ((TextView) recyclerView.getChildAt(1).findViewById(R.id.tv_date)).getText().toString());
        list.findViewById(R.id.iv_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void tappingAnItemChecksItAndOpensItsLink() {
        deliver("M1", "");
        deliver("M2", "https://m.sampleshop.example/event");
        // MainActivity is built first so it can take the list's intent later; the list's start-up
        // intents are then cleared.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        PushListActivity list = Robolectric.buildActivity(PushListActivity.class).setup().get();
        RecyclerView recyclerView = showList(list);
        shadowOf(list).clearNextStartedActivities();

        // M1 has no link: tapping marks it opened but neither finishes the list nor starts
        // anything.
        recyclerView.getChildAt(0).performClick();
        assertEquals("Y", history().optJSONObject(0).optString("opened"));
        assertFalse(list.isFinishing());
        assertNull(shadowOf(list).getNextStartedActivity());

        // M2 has a link: the list marks it opened, finishes and starts an intent with
        // FLAG_ACTIVITY_CLEAR_TOP, which loads the link once delivered to main.
        recyclerView.getChildAt(1).performClick();
        assertEquals("Y", history().optJSONObject(1).optString("opened"));
        assertTrue(list.isFinishing());
        Intent back = shadowOf(list).getNextStartedActivity();
        assertNotEquals(0, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        main.newIntent(back);
        WebView webView = main.get().findViewById(R.id.wv_main);
        assertEquals("https://m.sampleshop.example/event", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void settingsShowTheVersionAndKeepThePushSwitch() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("version 2.4.9", ((TextView) setting.findViewById(R.id.tv_version_content)).getText().toString());
        Switch pushSwitch = setting.findViewById(R.id.switch_push_status);
        // Push starts enabled; one click turns it off, and a fresh SettingActivity reads the
        // stored state as off.
        assertTrue(pushSwitch.isChecked());
        pushSwitch.performClick();

        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        pushSwitch = setting.findViewById(R.id.switch_push_status);
        assertFalse(pushSwitch.isChecked());
        setting.findViewById(R.id.iv_back).performClick();
        assertTrue(setting.isFinishing());
    }
}
