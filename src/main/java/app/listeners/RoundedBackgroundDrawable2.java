package app.listeners;

import android.graphics.drawable.GradientDrawable;

/**
 * Adds no behaviour to GradientDrawable. Configure it as a plain GradientDrawable.
 */
public final class RoundedBackgroundDrawable2 extends GradientDrawable {
}
