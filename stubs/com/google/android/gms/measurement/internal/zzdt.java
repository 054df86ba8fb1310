// Compile-level stand-in for Google Analytics for Firebase's internal zzdt flag
// (play-services-measurement is not served). A read returns the override given, else the default.
package com.google.android.gms.measurement.internal;

public final class zzdt<V> {
    private final V defaultValue;

    zzdt(V defaultValue) {
        this.defaultValue = defaultValue;
    }

    public V zza(V override) {
        return override != null ? override : defaultValue;
    }
}
