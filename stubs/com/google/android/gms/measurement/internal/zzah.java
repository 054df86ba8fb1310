// Compile-level stand-in for Google Analytics for Firebase's internal zzah consent storage types
// (play-services-measurement is not served).
package com.google.android.gms.measurement.internal;

public enum zzah {
    ANALYTICS_STORAGE
}
