package ui.fab.animation;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

/**
 * Stores the view rotation of a {@link d_2} and calls its {@code m()} whenever that rotation changes.
 */
public final class RotationWatcher implements ViewTreeObserver.OnPreDrawListener {
    public final d_2 owner;

    public RotationWatcher(final d_2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        final float rotation = owner.q.getRotation();
        // Comparing first means the call runs once per change, not on every frame.
        if(owner.j != rotation) {
            owner.j = rotation;
            owner.m();
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
