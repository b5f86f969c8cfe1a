/*
 * Two overloads of a: origin and name, with a Bundle or one Object.
 */
package com.google.firebase.analytics.a;

import android.os.Bundle;

public interface a_2 {

  void a(String origin, String name, Bundle params);

  void a(String origin, String name, Object value);
}
