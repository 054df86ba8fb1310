// Compile-level stand-in for Google Analytics for Firebase's internal zzab thread check
// (play-services-measurement is not served). zza tells whether the caller is on the main thread.
package com.google.android.gms.measurement.internal;

import android.os.Looper;

public final class zzab {
    private zzab() {
    }

    public static boolean zza() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
