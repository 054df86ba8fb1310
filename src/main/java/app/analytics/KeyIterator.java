/*
 * Walks the key set of the map that zzau.zzb returns for params, handing each key back as a
 * String. remove always throws, so the keys cannot be changed through this iterator.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.zzau;

import java.util.Iterator;

public final class KeyIterator implements Iterator {
    public final Iterator keys;

    public KeyIterator(zzau params) {
        this.keys = zzau.zzb(params).keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public final Object next() {
        return (String) keys.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }

    /**
     * forEachRemaining routes to the Iterator default, which steps through this same
     * hasNext and next pair.
     */
    @Override
    public final void forEachRemaining(java.util.function.Consumer consumer) {
        Iterator.super.forEachRemaining(consumer);
    }
}
