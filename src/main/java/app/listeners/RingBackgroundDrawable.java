package app.listeners;

import android.graphics.drawable.GradientDrawable;

public final class RingBackgroundDrawable extends GradientDrawable {
}
