package lib.io;

import com.google.android.gms.internal.firebase_auth_api.SuppressedThrowableStore;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Vector;

/**
 * A suppressor that tracks objects thrown so we don't hold on to them longer than
 * necessary allowing either exception to be collected.
 */
public final class TrackingSuppressor extends Suppressor {
    public final SuppressedThrowableStore store = new SuppressedThrowableStore();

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
        // Drain collected references first, so entries for gc'ed targets do not pile up.
        for(Reference<? extends Throwable> ref = store.referenceQueue.poll();
            ref != null;
            ref = store.referenceQueue.poll()) {
            // remove the entry now that this reference has been gc'ed
            store.map.remove(ref);
        }
        // The lookup key needs no queue. Only the key that is stored is registered, so that its
        // collection is enqueued.
        final ThrowableRef ref = new ThrowableRef(target, null);
        List<Throwable> registered = store.map.get(ref);
        if(registered == null) {
            registered = new Vector<Throwable>(2);
            // If another thread inserted first, putIfAbsent returns that list and it is used
            // instead.
            final List<Throwable> previous = store.map
                .putIfAbsent(new ThrowableRef(target, store.referenceQueue), registered);
            if(previous != null) {
                registered = previous;
            }
        }
        registered.add(suppressee);
    }

}
