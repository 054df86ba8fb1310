package app.listeners;

import android.graphics.drawable.GradientDrawable;

public final class OutlineBackgroundDrawable extends GradientDrawable {
}
