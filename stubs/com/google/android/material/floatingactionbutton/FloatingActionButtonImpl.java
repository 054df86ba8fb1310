// Compile-level stand-in for Material Components' FloatingActionButtonImpl
// (com.google.android.material is not served). It has no shadow drawable, so it reports no padding.
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.graphics.Rect;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

public abstract class FloatingActionButtonImpl {
    public static final TimeInterpolator ELEVATION_ANIM_INTERPOLATOR = new FastOutLinearInInterpolator();
    public static final int[] PRESSED_ENABLED_STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] HOVERED_FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] HOVERED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] ENABLED_STATE_SET = {android.R.attr.state_enabled};
    public static final int[] EMPTY_STATE_SET = {};

    public final FloatingActionButton view;
    public final FloatingActionButton.ShadowDelegateImpl shadowViewDelegate;
    public boolean ensureMinTouchTargetSize;
    public float elevation;
    public float hoveredFocusedTranslationZ;
    public float pressedTranslationZ;
    /** Last seen rotation of the button. */
    public float rotation;

    public FloatingActionButtonImpl(FloatingActionButton view, FloatingActionButton.ShadowDelegateImpl shadowViewDelegate) {
        this.view = view;
        this.shadowViewDelegate = shadowViewDelegate;
    }

    public abstract float getElevation();

    public void getPadding(Rect rect) {
        // Always zero here, whereas the Material class adds room for the shadow and the minimum
        // touch target.
        rect.set(0, 0, 0, 0);
    }

    public abstract void g();

    public abstract void onCompatShadowChanged();

    public abstract void onDrawableStateChanged(int[] drawableState);

    public abstract void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract void l();

    public abstract void updateFromViewRotation();

    /**
     * Does nothing here; the Material class recomputes the padding and passes it to the shadow
     * view delegate.
     */
    public void updatePadding() {
    }
}
