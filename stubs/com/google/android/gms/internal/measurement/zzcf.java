// Compile-level stand-in for Google Analytics for Firebase's internal zzcf result receiver
// (play-services-measurement is not served).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzcf {
    void zze(Bundle result) throws RemoteException;
}
