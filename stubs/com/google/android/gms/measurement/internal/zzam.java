// Compile-level stand-in for Google Analytics for Firebase's internal zzam store
// (play-services-measurement is not served).
package com.google.android.gms.measurement.internal;

import java.util.List;

public interface zzam {
    List w(String appId, String first, String second);
}
