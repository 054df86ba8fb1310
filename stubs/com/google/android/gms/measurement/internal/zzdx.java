// Compile-level stand-in for Google Analytics for Firebase's internal zzdx service interface
// (play-services-measurement is not served).
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

public interface zzdx {
    byte[] zzu(zzaw event, String name) throws RemoteException;
}
