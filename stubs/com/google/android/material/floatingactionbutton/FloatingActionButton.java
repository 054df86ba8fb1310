// Compile-level stand-in for Material Components' FloatingActionButton
// (com.google.android.material is not served).
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    /** Whether compat padding is on. */
    public boolean m;

    public FloatingActionButton(Context context) {
        super(context);
    }

    public int getSizeDimension() {
        return getWidth();
    }

    /** The shadow view delegate; this$0 is the button it belongs to. */
    public static class b_2 {
        public final FloatingActionButton this$0;

        public b_2(FloatingActionButton button) {
            this.this$0 = button;
        }
    }
}
