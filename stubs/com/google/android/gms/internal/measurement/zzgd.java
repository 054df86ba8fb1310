// Compile-level stand-in for Google Analytics for Firebase's internal zzgd bundle message
// (play-services-measurement is not served).
package com.google.android.gms.internal.measurement;

public class zzgd {
}
