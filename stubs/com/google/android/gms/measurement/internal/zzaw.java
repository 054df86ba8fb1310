// Compile-level stand-in for Google Analytics for Firebase's internal zzaw event parcel
// (play-services-measurement is not served).
package com.google.android.gms.measurement.internal;

public class zzaw {
}
