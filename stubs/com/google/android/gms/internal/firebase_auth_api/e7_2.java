// Compile-level stand-in for Firebase Authentication's internal e7_2, the store behind the
// tracking suppressor (firebase-auth is not served).
package com.google.android.gms.internal.firebase_auth_api;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class e7_2 {
    public final ConcurrentHashMap<Reference<Throwable>, List<Throwable>> d = new ConcurrentHashMap<>();
    public final ReferenceQueue<Throwable> e = new ReferenceQueue<>();
}
