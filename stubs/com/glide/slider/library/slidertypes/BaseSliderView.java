/*
 * Stand-in for the Glide image slider's slide (the slider library is not served): an image URL, a
 * caption, Glide request options, a click callback and a bundle of extras.
 */
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;

import callbacks.CallbackHost;

public abstract class BaseSliderView {
    protected final Context context;
    protected String url;
    protected String description;
    protected RequestOptions requestOptions = new RequestOptions();
    private CallbackHost.Callback callback;
    private Bundle bundle;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView description(String description) {
        this.description = description;
        return this;
    }

    public BaseSliderView setRequestOption(RequestOptions requestOptions) {
        this.requestOptions = requestOptions;
        return this;
    }

    /**
     * Ignored, so no progress bar shows while the image loads, unlike the Glide slider.
     */
    public BaseSliderView setProgressBarVisible(boolean visible) {
        return this;
    }

    public BaseSliderView setOnSliderClickListener(CallbackHost.Callback callback) {
        this.callback = callback;
        return this;
    }

    public BaseSliderView bundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /** The slide's view, made when the slider shows it. */
    public abstract View getView();
}
