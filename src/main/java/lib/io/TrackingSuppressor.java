package lib.io;

import com.google.android.gms.internal.firebase_auth_api.e7_2;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A suppressor that tracks objects thrown so we don't hold on to them longer than
 * necessary allowing either exception to be collected.
 */
public final class TrackingSuppressor extends Suppressor {
    public final e7_2 store = new e7_2();

    @Override
    public void suppress(final Throwable target, final Throwable suppressee) {
        // This is checked before null, so passing null for both arguments reports self
        // suppression.
        if(suppressee == target) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressee);
        }
        if(suppressee == null) {
            throw new NullPointerException("The suppressed exception cannot be null.");
        }
        final e7_2 store1 = store;
        // Drain collected references first, so entries for gc'ed targets do not pile up.
        for(Reference<? extends Throwable> ref = ((ReferenceQueue<Throwable>) store1.e).poll();
            ref != null;
            ref = ((ReferenceQueue<Throwable>) store1.e).poll()) {
            // remove the entry now that this reference has been gc'ed
            ((ConcurrentHashMap<Reference<Throwable>, List<Throwable>>) store1.d).remove(ref);
        }
        // The lookup key needs no queue. Only the key that is stored is registered, so that its
        // collection is enqueued.
        final ThrowableRef ref = new ThrowableRef(target, null);
        List<Throwable> registered = ((ConcurrentHashMap<Reference<Throwable>, List<Throwable>>) store1.d).get(ref);
        if(registered == null) {
            registered = new Vector<Throwable>(2);
            // If another thread inserted first, putIfAbsent returns that list and it is used
            // instead.
            final List<Throwable> oldRegisterd = ((ConcurrentHashMap<Reference<Throwable>, List<Throwable>>) store1.d)
                .putIfAbsent(new ThrowableRef(target, ((ReferenceQueue<Throwable>) store1.e)), registered);
            if(oldRegisterd != null) {
                registered = oldRegisterd;
            }
        }
        registered.add(suppressee);
    }

}
