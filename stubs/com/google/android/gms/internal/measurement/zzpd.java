// Compile-level stand-in for Google Analytics for Firebase's internal zzpd feature flag
// (play-services-measurement is not served). A read returns its default, on.
package com.google.android.gms.internal.measurement;

public final class zzpd {
    private zzpd() {
    }

    public static boolean zzc() {
        return true;
    }
}
