// Stand-in for Google Play services' internal precondition helper (no registry serves it by this
// name): x.a() is a null check that returns its argument.
package com.google.android.gms.common.internal;

public class x {

    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
