/*
 * Drives MainActivity under Robolectric through its views, its activity results and the clients
 * installed on its WebView. launch builds a fresh activity, and finishIntro replies RESULT_OK to
 * its intro request, which the first-run notice, permission and registration checks call first.
 * Other tests call the WebViewClient and WebChromeClient callbacks directly and check the intents,
 * dialogs, toasts and shadow counters they leave.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewFactory;
import android.webkit.WebViewFactoryProvider;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dranenix.dreamapp_android.golfyahaecom.main.webview.CustomWebViewClient;
import com.dranenix.dreamapp_android.push.InstallPreferences;
import com.dranenix.dreamapp_android.push.R;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The main screen, driven through MainActivity and its WebView's own clients. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private MainActivity main;
    private WebView webView;

    /**
     * A second call in one test replaces main and webView, so older references still point at the
     * old activity.
     */
    private void launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = main.findViewById(R.id.wv_main);
    }

    /**
     * Replies RESULT_OK to the intro request made at startup, as IntroActivity does after its
     * delay.
     */
    private void finishIntro() {
        ShadowActivity.IntentForResult intro = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(intro.intent, Activity.RESULT_OK, null);
    }

    /**
     * The tests take a null device_id in the "fingerpush" preferences as not yet registered.
     */
    private static String registeredDevice() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("fingerpush", Context.MODE_PRIVATE)
                .getString("device_id", null);
    }

    @Test
    public void firstInstallShowsNoticeAsksPermissionsThenRegisters() {
        launch();
        finishIntro();
        // After the intro result a first install shows the notice; its OK view must dismiss it,
        // clear the first-install flag and request both permissions.
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        notice.findViewById(R.id.tv_permission_ok).performClick();

        assertFalse(notice.isShowing());
        assertFalse(new InstallPreferences(main).isFirstInstall());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1000, request.requestCode);
        assertArrayEquals(new String[] {READ, WRITE}, request.requestedPermissions);
        assertNull(registeredDevice());
        // Both results are 0, PackageManager.PERMISSION_GRANTED, so only now is a device id
        // stored.
        main.onRequestPermissionsResult(1000, request.requestedPermissions, new int[] {0, 0});
        assertNotNull(registeredDevice());
    }

    @Test
    public void laterRunRegistersAtOnceOrAsksMissingPermissions() {
        // Clearing the first-install flag skips the notice, and with READ granted only WRITE is
        // requested.
        new InstallPreferences(RuntimeEnvironment.getApplication()).setNotFirstInstall();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        launch();
        finishIntro();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertArrayEquals(new String[] {WRITE}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertNull(registeredDevice());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        // Relaunching with both permissions granted requests nothing and registers at once; the
        // request check reads the new activity's shadow.
        launch();
        finishIntro();
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertNotNull(registeredDevice());
    }

    @Test
    public void progressBarFollowsThePageLoad() {
        launch();
        ProgressBar bar = main.findViewById(R.id.progress_horizontal);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Finishing first hides the bar, so VISIBLE below can only come from onPageStarted.
        client.onPageFinished(webView, "http://m.sampleshop.example/");
        client.onPageStarted(webView, "http://m.sampleshop.example/", null);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The chrome client copies the load percentage into the bar: 60 in, progress 60.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 60);
        assertEquals(60, bar.getProgress());
        client.onPageFinished(webView, "http://m.sampleshop.example/");
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void aFailedMainPageLoadIsReportedOnce() {
        launch();
        CustomWebViewClient client = (CustomWebViewClient) shadowOf(webView).getWebViewClient();
        int[] reports = {0};
        client.setReceivedErrorListener((code, description) -> reports[0]++);
        // WebResourceRequest is an interface, so a proxy answers getUrl and isForMainFrame (true);
        // other methods return null, so the client may not call one with a primitive result.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse("https://m.sampleshop.example/")
                        : method.getName().equals("isForMainFrame") ? Boolean.TRUE : null);
        client.onReceivedError(webView, request, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        // One main-frame host-lookup failure must give exactly one report.
        assertEquals(1, reports[0]);
    }

    @Test
    public void bottomBarMovesTheWebView() {
        launch();
        shadowOf(webView).pushEntryToHistory("http://m.sampleshop.example/");
        shadowOf(webView).pushEntryToHistory("http://m.sampleshop.example/item/1");
        // Home loads the root URL; refresh, back and forward each make one reload, goBack or
        // goForward call on the WebView.
        main.findViewById(R.id.iv_home).performClick();
        assertEquals("https://m.sampleshop.example/", shadowOf(webView).getLastLoadedUrl());
        main.findViewById(R.id.iv_refresh).performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        main.findViewById(R.id.iv_back).performClick();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        main.findViewById(R.id.iv_forward).performClick();
        assertEquals(1, shadowOf(webView).getGoForwardInvocations());
    }

    @Test
    public void shareSendsTheLastRequestedUrl() {
        launch();
        // Drops the launch-time start so the next poll sees only what share starts.
        shadowOf(main).getNextStartedActivity();
        // False leaves the web URL to the WebView, yet the activity keeps it; the WebView itself
        // has loaded only the home URL, so item/7 in the shared text can only come from this call.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://m.sampleshop.example/item/7"));
        main.findViewById(R.id.iv_share).performClick();

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://m.sampleshop.example/item/7", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backKeyGoesBackOrClosesOnASecondPressWithinThreeSeconds() {
        launch();
        shadowOf(webView).setCanGoBack(true);
        main.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertNull(ShadowToast.getLatestToast());

        shadowOf(webView).setCanGoBack(false);
        // Without back history the first press only warns with a toast.
        main.onBackPressed();
        assertEquals(main.getString(R.string.toast_back_key_pressed), ShadowToast.getTextOfLatestToast());
        // Three seconds end the window, so the next press warns again (two toasts) instead of
        // closing; the press after it falls inside the new window and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void appLinksOpenOutsideTheWebView() {
        launch();
        shadowOf(main).getNextStartedActivity();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // AppLinkHandler leaves http and https to the WebView (false) and starts nothing.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://m.sampleshop.example/cart"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // Other schemes become ACTION_VIEW intents with the URL as data; true keeps the WebView
        // from loading them.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:0212345678"));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals(Uri.parse("tel:0212345678"), dial.getData());

        // Intent.parseUri takes the package and the scheme from the fragment, so the host and
        // query stay and only the scheme changes.
        assertTrue(client.shouldOverrideUrlLoading(webView, "intent://pay?id=3#Intent;scheme=kakaotalk;package=com.kakao.talk;end"));
        Intent app = shadowOf(main).getNextStartedActivity();
        assertEquals("com.kakao.talk", app.getPackage());
        assertEquals(Uri.parse("kakaotalk://pay?id=3"), app.getData());
    }

    @Test
    public void missingPaymentAppOffersTheDownload() {
        launch();
        // With activity checks on, starting an intent no activity resolves throws
        // ActivityNotFoundException, as when the payment app is missing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // For ispmobile that failure calls showDownloadPrompt, which blanks the page and shows a
        // dialog; the URL still counts as handled.
        assertTrue(client.shouldOverrideUrlLoading(webView, "ispmobile://TID=1234"));
        assertEquals("<html><body></body></html>", shadowOf(webView).getLastLoadData().data);
        // Each button's result shows only after the main looper has run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp", shadowOf(webView).getLastLoadedUrl());

        assertTrue(client.shouldOverrideUrlLoading(webView, "ispmobile://TID=5678"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.toast_payment_cancel), ShadowToast.getTextOfLatestToast());

        // A market: URL fails the same way, but only ispmobile prompts, so the dialog count stays
        // at two.
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=kvp.jjy.MispAndroid320"));
        assertEquals(2, ShadowAlertDialog.getShownDialogs().size());
    }

    /**
     * Does WebView's part in window.open: the Message carries a WebViewTransport that
     * onCreateWindow must fill with the popup WebView; the message is never sent, so the transport
     * is read directly.
     */
    private void openPopup() {
        WebView.WebViewTransport transport = webView.new WebViewTransport();
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
        assertTrue(shadowOf(webView).getWebChromeClient().onCreateWindow(webView, false, true, message));
        assertTrue(main.popupDialog.isShowing());
        assertEquals(main.popupWebView, transport.getWebView());
    }

    /**
     * The popup closes by its close view, by a back key sent to the dialog, and by onCloseWindow
     * from the popup's own chrome client.
     */
    @Test
    public void popupWindowClosesByItsButtonBackOrScript() {
        launch();
        openPopup();
        main.popupDialog.findViewById(R.id.iv_window_close).performClick();
        assertFalse(main.popupDialog.isShowing());

        openPopup();
        main.popupDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.popupDialog.isShowing());

        openPopup();
        WebView popup = main.popupWebView;
        // The popup WebView has its own client, which also hands tel: links to another app.
        assertTrue(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, "tel:0212345678"));
        shadowOf(popup).getWebChromeClient().onCloseWindow(popup);
        assertFalse(main.popupDialog.isShowing());
    }

    @Test
    public void fileInputAnswersThePageOnce() {
        // Robolectric has no WebView provider to parse a chooser result; this one reads it as a device's does.
        WebViewFactoryProvider.Statics statics = (WebViewFactoryProvider.Statics) Proxy.newProxyInstance(
                WebViewFactoryProvider.class.getClassLoader(), new Class<?>[] {WebViewFactoryProvider.Statics.class},
                (proxy, method, args) -> (int) args[0] == Activity.RESULT_OK ? new Uri[] {((Intent) args[1]).getData()} : null);
        // Any call on the fake provider returns the Statics proxy, which
        // FileChooserParams.parseResult uses: it takes its first argument as the result code and
        // its second as the intent, giving the data Uri on RESULT_OK and null otherwise. It is set
        // before launch.
        ReflectionHelpers.setStaticField(WebViewFactory.class, "sProviderInstance", Proxy.newProxyInstance(
                WebViewFactoryProvider.class.getClassLoader(), new Class<?>[] {WebViewFactoryProvider.class},
                (proxy, method, args) -> statics));
        launch();
        // Room for three answers; calls counts callback runs and picks the next slot.
        Uri[][] answers = new Uri[3][];
        int[] calls = new int[1];
        ValueCallback<Uri[]> callback = value -> answers[calls[0]++] = value;
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();

        // No FileChooserParams are passed, so the activity must build its picker without them.
        assertTrue(chrome.onShowFileChooser(webView, callback, null));
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        Intent content = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        Uri picked = Uri.parse("content://media/external/images/1");
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The second identical result must not reach the page: the callback answers once.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(1, calls[0]);
        assertArrayEquals(new Uri[] {picked}, answers[0]);

        chrome.onShowFileChooser(webView, callback, null);
        // A cancelled pick still answers the page, with null.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, calls[0]);
        assertNull(answers[1]);
    }
}
