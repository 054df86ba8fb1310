package lib.io;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference which holds on to the identity hashCode so it can still remove entries from
 * the map once the throwable has been gc'ed.
 */
public final class ThrowableRef extends WeakReference<Throwable> {
    public final int hash;

    public ThrowableRef(final Throwable throwable, final ReferenceQueue<Throwable> queue) {
        super(throwable, queue);
        if(throwable == null) throw new NullPointerException("The referent cannot be null");
        // The hash is fixed at construction, so the map can still find the entry after the
        // referent is cleared.
        hash = System.identityHashCode(throwable);
    }

    @Override
    public boolean equals(final Object obj) {
        if(obj == null || obj.getClass() != ThrowableRef.class) return false;
        if(this == obj) return true;
        final ThrowableRef that = (ThrowableRef) obj;
        // Referents compare by identity. Two cleared refs with the same hash are equal, because
        // both hold null.
        return this.hash == that.hash && this.get() == that.get();
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
