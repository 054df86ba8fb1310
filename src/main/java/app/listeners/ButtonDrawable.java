package app.listeners;

import android.graphics.drawable.GradientDrawable;

/**
 * Adds nothing to GradientDrawable; exists as its own named type.
 */
public final class ButtonDrawable extends GradientDrawable {}
