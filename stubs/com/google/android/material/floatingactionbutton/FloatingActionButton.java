// Compile-level stand-in for Material Components' FloatingActionButton
// (com.google.android.material is not served).
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    /** Whether compat padding is on. */
    public boolean compatPadding;

    public FloatingActionButton(Context context) {
        super(context);
    }

    public int getSizeDimension() {
        // Measured width, zero before layout; the Material class derives it from the size setting.
        return getWidth();
    }

    /** The shadow view delegate of a button. */
    public static class ShadowDelegateImpl {
        public final FloatingActionButton button;

        public ShadowDelegateImpl(FloatingActionButton button) {
            this.button = button;
        }
    }
}
