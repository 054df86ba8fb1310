/*
 * Stand-in for the Glide image slider's SliderLayout (the slider library is not served): it shows
 * one slide at a time and moves on to the next one every duration ms, wrapping round. Transformer,
 * indicator and animation settings are accepted and not drawn.
 */
package com.glide.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.glide.slider.library.animations.BaseAnimationInterface;
import com.glide.slider.library.slidertypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Transformer, indicator, animation and touch settings are accepted and ignored, so slides swap
 * with no page animation or indicator, unlike the Glide slider.
 */
public class SliderLayout extends FrameLayout {
    public enum Transformer { Default }

    public enum PresetIndicators { Center_Top }

    private final List<BaseSliderView> slides = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = this::showNext;
    private long duration = 4000;
    private int current;

    public SliderLayout(Context context) {
        super(context);
    }

    public void addSlider(BaseSliderView slide) {
        slides.add(slide);
        if (slides.size() == 1) {
            show(0);
        }
    }

    public BaseSliderView getCurrentSlider() {
        return slides.isEmpty() ? null : slides.get(current);
    }

    public void setPresetTransformer(Transformer transformer) {
    }

    public void setPresetIndicator(PresetIndicators indicator) {
    }

    public void setCustomAnimation(BaseAnimationInterface animation) {
    }

    /** Starts (or restarts) the cycling with this period. */
    public void setDuration(long duration) {
        this.duration = duration;
        handler.removeCallbacks(next);
        handler.postDelayed(next, duration);
    }

    public void stopCyclingWhenTouch(boolean stop) {
    }

    private void showNext() {
        if (!slides.isEmpty()) {
            show((current + 1) % slides.size());
        }
        handler.postDelayed(next, duration);
    }

    private void show(int position) {
        current = position;
        removeAllViews();
        addView(slides.get(position).getView());
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
