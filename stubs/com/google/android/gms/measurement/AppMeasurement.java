// Plain stand-in for Google's analytics service (AppMeasurement, no registry serves it by this name):
// each event and user property is written to the log under the tag "AppMeasurement".
package com.google.android.gms.measurement;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppMeasurement {
    private static AppMeasurement instance;

    public static synchronized AppMeasurement getInstance(Context context) {
        if (instance == null) {
            instance = new AppMeasurement();
        }
        return instance;
    }

    public void logEventInternal(String origin, String name, Bundle params) {
        Log.i("AppMeasurement", "event " + origin + " " + name + " " + params);
    }

    public void setUserPropertyInternal(String origin, String name, Object value) {
        Log.i("AppMeasurement", "user property " + origin + " " + name + " " + value);
    }
}
