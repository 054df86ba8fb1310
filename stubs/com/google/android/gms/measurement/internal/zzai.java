// Compile-level stand-in for Google Analytics for Firebase's internal zzai consent settings
// (play-services-measurement is not served). It keeps the consent string as given and parses nothing, so every storage reads as granted.
package com.google.android.gms.measurement.internal;

import java.util.Objects;

public class zzai {
    private final String settings;

    private zzai(String settings) {
        this.settings = settings;
    }

    public static zzai zzb(String settings) {
        return new zzai(settings);
    }

    public boolean zzi(zzah storage) {
        return true;
    }

    public boolean zzk(zzai other) {
        return !Objects.equals(settings, other.settings);
    }
}
