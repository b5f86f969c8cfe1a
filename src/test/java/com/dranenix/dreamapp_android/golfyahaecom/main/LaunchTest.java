/*
 * Launches MainActivity with a launcher intent and follows startup: main starts IntroActivity for
 * result 1001, the intro is built from that recorded intent and the looper is advanced until it
 * finishes with RESULT_OK, then the main WebView's first URL and user agent suffix are checked.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.dranenix.dreamapp_android.golfyahaecom.intro.IntroActivity;
import com.dranenix.dreamapp_android.push.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The launcher intent shows the intro, then the main page. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsIntroThenLoadsTheShop() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();

        ShadowActivity.IntentForResult intro = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(IntroActivity.class.getName(), intro.intent.getComponent().getClassName());
        assertEquals(1001, intro.requestCode);
        // Robolectric only records the started intent, so the intro is built from it here.
        IntroActivity introActivity = Robolectric.buildActivity(IntroActivity.class, intro.intent).setup().get();
        // Three seconds covers IntroActivity's 1500 ms delay, so its finish task has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(introActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(introActivity).getResultCode());

        WebView webView = main.findViewById(R.id.wv_main);
        // The intro's result never reaches main in this test, so this URL was loaded during main's
        // own setup.
        assertEquals("https://m.sampleshop.example/", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getUserAgentString().endsWith(" AOSAPP=sampleshop; APPVER=2.4.9;"));
    }
}
