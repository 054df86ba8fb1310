// Compile-level stand-in for Google Analytics for Firebase's internal zzg app metadata
// (play-services-measurement is not served).
package com.google.android.gms.measurement.internal;

public interface zzg {
    String z();
}
