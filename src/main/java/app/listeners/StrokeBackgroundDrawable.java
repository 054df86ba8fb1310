package app.listeners;

import android.graphics.drawable.GradientDrawable;

public final class StrokeBackgroundDrawable extends GradientDrawable {
}
