// Compile-level stand-in for Google Analytics for Firebase's internal zzac conditional user
// property parcel (play-services-measurement is not served).
package com.google.android.gms.measurement.internal;

public class zzac {
}
