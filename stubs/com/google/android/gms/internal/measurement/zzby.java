// Compile-level stand-in for Google Analytics for Firebase's internal zzby handler
// (play-services-measurement is not served).
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public class zzby extends Handler {
    public zzby(Looper looper) {
        super(looper);
    }
}
