package app.listeners;

import android.graphics.drawable.GradientDrawable;

/**
 * Adds nothing to GradientDrawable; exists as its own named type.
 * Configure it as a plain GradientDrawable.
 */
public final class RoundedBackgroundDrawable extends GradientDrawable {
}
