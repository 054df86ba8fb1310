package ui.fab.animation;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

/**
 * Stores the view rotation of a {@link FloatingActionButtonImpl} and calls its
 * {@code updateFromViewRotation()} whenever that rotation changes.
 */
public final class RotationWatcher implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl owner;

    public RotationWatcher(final FloatingActionButtonImpl owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        final float rotation = owner.view.getRotation();
        // Comparing first means the call runs once per change, not on every frame.
        if(owner.rotation != rotation) {
            owner.rotation = rotation;
            owner.updateFromViewRotation();
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
