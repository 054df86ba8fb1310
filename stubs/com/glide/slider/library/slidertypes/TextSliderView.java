/*
 * Stand-in for the Glide image slider's captioned slide (the slider library is not served): the
 * image loaded with Glide and the caption under it.
 */
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class TextSliderView extends BaseSliderView {
    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        LinearLayout slide = new LinearLayout(context);
        slide.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        slide.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        TextView caption = new TextView(context);
        caption.setText(description);
        slide.addView(caption);
        Glide.with(context).load(url).apply(requestOptions).into(image);
        return slide;
    }
}
