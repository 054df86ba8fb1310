// Compile-level stand-in for Google Analytics for Firebase's internal zzpa feature flag
// (play-services-measurement is not served). A read returns its default, on.
package com.google.android.gms.internal.measurement;

public final class zzpa {
    private zzpa() {
    }

    public static boolean zzc() {
        return true;
    }
}
