// Stand-in for the Firebase analytics connector's checks (no registry serves them by this name):
// origins and names must be non-empty, and "_"-prefixed event names come only from "fcm" or "frc".
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;
import android.text.TextUtils;

public class b_2 {

    public static boolean a(String origin) {
        return !TextUtils.isEmpty(origin);
    }

    public static boolean a(String name, Bundle params) {
        return !TextUtils.isEmpty(name) && params != null;
    }

    public static boolean a(String origin, String name, Bundle params) {
        return !name.startsWith("_") || origin.equals("fcm") || origin.equals("frc");
    }

    public static boolean b(String name) {
        return !TextUtils.isEmpty(name);
    }
}
