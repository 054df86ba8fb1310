// Compile-level stand-in for Firebase Authentication's internal store behind the tracking
// suppressor (firebase-auth is not served).
package com.google.android.gms.internal.firebase_auth_api;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressedThrowableStore {
    public final ConcurrentHashMap<Reference<Throwable>, List<Throwable>> map = new ConcurrentHashMap<>();
    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();
}
