// Compile-level stand-in for Google Analytics for Firebase's internal zzef log channel
// (play-services-measurement is not served). It logs with android.util.Log at its priority.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzef {
    private final int priority;

    public zzef(int priority) {
        this.priority = priority;
    }

    public void zza(String message) {
        Log.println(priority, "FA", message);
    }

    public void zzb(String message, Object arg) {
        Log.println(priority, "FA", message + ": " + arg);
    }

    public void zzc(String message, Object arg1, Object arg2) {
        Log.println(priority, "FA", message + ": " + arg1 + ", " + arg2);
    }
}
