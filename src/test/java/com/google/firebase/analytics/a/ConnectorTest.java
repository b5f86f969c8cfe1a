/*
 * Checks the analytics connector through what AppMeasurement logs: measured gathers the messages
 * under the "AppMeasurement" tag, one line per event or user property that got through. Events
 * with an empty origin or name, or named _internal, are dropped; user properties need a non-empty
 * origin and name, and _ce1 and _ce2 pass only from fcm or frc.
 */
package com.google.firebase.analytics.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The analytics connector passes events and user properties to AppMeasurement. */
@RunWith(RobolectricTestRunner.class)
public class ConnectorTest {

    private static List<String> measured() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppMeasurement")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void eventsPassUnlessACheckDropsThem() {
        a_2 connector = b_2.a(RuntimeEnvironment.getApplication());
        // The same context must give back the same connector.
        assertSame(connector, b_2.a(RuntimeEnvironment.getApplication()));
        Bundle params = new Bundle();
        params.putString("item", "shoes");

        // A null Bundle is logged as an empty one, Bundle[{}].
        connector.a("app", "purchase", (Bundle) null);
        connector.a("app", "view_item", params);
        connector.a("", "purchase", params);
        connector.a("app", "", params);
        connector.a("app", "_internal", params);
        assertEquals(List.of("event app purchase Bundle[{}]", "event app view_item Bundle[{item=shoes}]"), measured());
    }

    @Test
    public void restrictedUserPropertiesComeOnlyFromFcmOrFrc() {
        a_2 connector = b_2.a(RuntimeEnvironment.getApplication());
        // fcm and frc may set _ce1 and _ce2; app may not.
        connector.a("fcm", "_ce1", (Object) "on");
        connector.a("frc", "_ce2", (Object) "off");
        connector.a("app", "_ce1", (Object) "on");
        connector.a("app", "_ce2", (Object) "on");
        connector.a("", "level", (Object) 3);
        connector.a("app", "", (Object) 3);
        connector.a("app", "level", (Object) 3);
        assertEquals(List.of("user property fcm _ce1 on", "user property frc _ce2 off", "user property app level 3"),
                measured());
    }
}
