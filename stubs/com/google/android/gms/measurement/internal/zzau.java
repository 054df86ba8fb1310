// Compile-level stand-in for Google Analytics for Firebase's internal zzau event parameters
// (play-services-measurement is not served).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class zzau {
    private final Bundle params;

    public zzau(Bundle params) {
        this.params = params;
    }

    public static Bundle zzb(zzau eventParams) {
        return eventParams.params;
    }
}
