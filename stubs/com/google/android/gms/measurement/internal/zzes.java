// Compile-level stand-in for Google Analytics for Firebase's internal zzes long preference
// (play-services-measurement is not served).
package com.google.android.gms.measurement.internal;

public interface zzes {
    long zza();
}
