package app.listeners;

import android.graphics.drawable.GradientDrawable;

public final class RoundedBackgroundDrawable extends GradientDrawable {
}
