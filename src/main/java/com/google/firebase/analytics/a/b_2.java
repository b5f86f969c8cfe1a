/*
 * Holds one lazily created, process-wide instance wrapping AppMeasurement. Events and user
 * properties are forwarded to it only after every check in connector.internal.b_2 passes. A null
 * event Bundle is replaced by an empty one first.
 */
package com.google.firebase.analytics.a;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.x;
import com.google.android.gms.measurement.AppMeasurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b_2 implements a_2 {

  /**
   * volatile makes the double-checked locking in a(Context) publish a fully built object, so a
   * thread skipping the lock never sees a half-constructed one.
   */
  private static volatile a_2 instance = null;
  private final AppMeasurement appMeasurement;
  private final Map<String, Object> c;

  private b_2(AppMeasurement appMeasurement) {
    x.a(appMeasurement);
    this.appMeasurement = appMeasurement;
    this.c = new ConcurrentHashMap<>();
  }

  public static a_2 a(Context context) {
    x.a(context);
    x.a(context.getApplicationContext());
    if (instance == null) {
      synchronized (a_2.class) {
        if (instance == null) {
          instance = new b_2(AppMeasurement.getInstance(context));
        }
      }
    }

    // Later calls return the first instance regardless of which context is passed.
    return instance;
  }

  @Override
  public void a(String origin, String name, Bundle params) {
    if (params == null) {
      params = new Bundle();
    }
    if (!com.google.firebase.analytics.connector.internal.b_2.a(origin)) {
      return;
    }
    if (!com.google.firebase.analytics.connector.internal.b_2.a(name, params)) {
      return;
    }
    if (!com.google.firebase.analytics.connector.internal.b_2.a(origin, name, params)) {
      return;
    }

    appMeasurement.logEventInternal(origin, name, params);
  }

  @Override
  public void a(String origin, String name, Object value) {
    if (!com.google.firebase.analytics.connector.internal.b_2.a(origin)) {
      return;
    }
    if (!com.google.firebase.analytics.connector.internal.b_2.b(name))
    {
      return;
    }
    // "_ce1" / "_ce2" may only be set from the "fcm" or "frc" origins
    if (((name.equals("_ce1")) || (name.equals("_ce2"))) &&
            (!origin.equals("fcm")) && (!origin.equals("frc"))) {
      // For example, origin "app" with name "_ce1" returns here, whereas "fcm" with "_ce1" or
      // "app" with "_ce3" reach the setter if the earlier checks passed.
      return;
    }

    appMeasurement.setUserPropertyInternal(origin, name, value);
  }
}
