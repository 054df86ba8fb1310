// Compile-level stand-in for Material Components' FloatingActionButtonImpl
// (com.google.android.material is not served). It has no shadow drawable, so it reports no padding.
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.graphics.Rect;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

public abstract class d_2 {
    public static final TimeInterpolator x = new FastOutLinearInInterpolator();
    public static final int[] C = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] D = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] E = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] F = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] G = {android.R.attr.state_enabled};
    public static final int[] H = {};

    public final FloatingActionButton q;
    public final FloatingActionButton.b_2 r;
    /** Ensure minimum touch target size. */
    public boolean b;
    /** Elevation. */
    public float d;
    /** Hovered and focused translation Z. */
    public float e;
    /** Pressed translation Z. */
    public float f_4;
    /** Last seen rotation of the button. */
    public float j;

    public d_2(FloatingActionButton view, FloatingActionButton.b_2 shadowViewDelegate) {
        this.q = view;
        this.r = shadowViewDelegate;
    }

    public abstract float e();

    public void f(Rect rect) {
        rect.set(0, 0, 0, 0);
    }

    public abstract void g();

    public abstract void h();

    public abstract void i(int[] drawableState);

    public abstract void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract void l();

    public abstract void m();

    public void n() {
    }
}
