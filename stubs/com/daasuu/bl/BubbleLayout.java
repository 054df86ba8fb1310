/*
 * Stand-in for BubbleLayout (the library is not served): a frame whose background is the bubble
 * colour; the arrow side is kept but no arrow is drawn.
 */
package com.daasuu.bl;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private ArrowDirection arrowDirection = ArrowDirection.LEFT;

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleLayout setArrowDirection(ArrowDirection arrowDirection) {
        this.arrowDirection = arrowDirection;
        return this;
    }

    public BubbleLayout setBubbleColor(int color) {
        // Fills the whole frame, whereas BubbleLayout paints this colour only inside its bubble
        // shape.
        setBackground(new ColorDrawable(color));
        return this;
    }
}
