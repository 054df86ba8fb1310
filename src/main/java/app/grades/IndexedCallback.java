/*
 * Pairs a LandingFragment with an integer index as a CallbackHost.Callback, declaring no methods
 * of its own.
 */
package app.grades;

import callbacks.CallbackHost;

public final class IndexedCallback implements CallbackHost.Callback {
    public final LandingFragment fragment;
    public final int index;

    public IndexedCallback(final LandingFragment fragment, final int index) {
        this.fragment = fragment;
        this.index = index;
    }
}
