/*
 * Builds the landing screen: it inflates the layout, loads a banner ad into the layout's ad view,
 * fills a code-built slider with two captioned advert images, and hides the sign-in button and
 * textview18 when a Firebase user is already signed in. The image, caption and phone lists are
 * parallel, and index i ties slide i to its entries. Slide taps go to IndexedCallback with that
 * index. Taps on the animation and the sign-in button go to ActionClickListener and
 * SignClickListener, and each of these callbacks receives this fragment.
 */
package app.grades;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.TextSliderView;
import com.veldabex.practice.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import ads.AdsHelper;
import app.listeners.RoundedBackgroundDrawable;

public class LandingFragment extends Fragment {

    public TextView textview2;
    public TextView textview1;
    public TextView pay;
    public TextView note;
    public TextView textview16;
    public TextView textview18;
    public TextView textview17;
    public LinearLayout rawad;
    public Button google;
    public TextView local;

    public final Intent registerIntent = new Intent();
    /**
     * Parallel lists where entry i of each belongs to slide i; keep them the same length, because
     * the slider loop reads captions at every index of the image list.
     */
    public final ArrayList<String> adsImages = new ArrayList<>();
    public final ArrayList<String> adsCaptions = new ArrayList<>();
    public final ArrayList<String> phoneNumbers = new ArrayList<>();
    public final Intent firstIntent = new Intent();
    public final Intent secondIntent = new Intent();

    public LandingFragment() {
        FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
        new HashMap<>();
        new HashMap<>();
        Calendar.getInstance();
        _firebase.getReference("adverts");
    }

    @Override
    public final View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View _view = _inflater.inflate(R.layout.landing_fragment, _container, false);

        //initialize
        textview2 = (TextView) _view.findViewById(R.id.textview2);
        textview1 = _view.findViewById(R.id.textview1);
        pay = _view.findViewById(R.id.pay);
        note = _view.findViewById(R.id.note);
        textview16 = _view.findViewById(R.id.textview16);
        textview18 = _view.findViewById(R.id.textview18);
        textview17 = _view.findViewById(R.id.textview17);
        local = _view.findViewById(R.id.local);
        rawad = _view.findViewById(R.id.rawad);
        LottieAnimationView lottie1 = _view.findViewById(R.id.lottie1);
        google = _view.findViewById(R.id.google);

        // Starts the Mobile Ads SDK; the completion callback is empty, so the ad request below
        // does not wait for initialization to finish.
        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus status) {
            }
        });
        AdView adView = new AdView(requireContext());
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Requests an ad with default targeting for the AdView declared in the layout.
        AdView mAdView = _view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The lists are fields that outlive the view, so without clearing, every recreation of the
        // view would append two more entries and duplicate the slides.
        adsImages.clear();
        adsCaptions.clear();
        phoneNumbers.clear();
        adsImages.add("https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/advrts%2Fadvert1.jpg?alt=media&token=YOUR_TOKEN");
        adsCaptions.add("Affordable Online learning");
        phoneNumbers.add("+10005550100");
        adsImages.add("https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/advrts%2Fadvert2.jpg?alt=media&token=YOUR_TOKEN");
        adsCaptions.add("Affordable Online learning, contact us today.");
        phoneNumbers.add("+10005550100");

        // The slider is created in code and added to rawad, filling it in both directions.
        SliderLayout slider = new SliderLayout(requireContext());
        slider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rawad.addView(slider);
        // centerInside makes Glide scale each image to fit inside its slide without cropping.
        RequestOptions options = new RequestOptions();
        options.centerInside();
        // The loop is bounded by the image count, so a caption list shorter than the image list
        // would throw IndexOutOfBoundsException at adsCaptions.get(i).
        for (int i = 0; i < adsImages.size(); i++) {
            BaseSliderView imageSlidesAdapter = new TextSliderView(requireContext());
            imageSlidesAdapter.image(adsImages.get(i));
            imageSlidesAdapter.description(adsCaptions.get(i));
            imageSlidesAdapter.setRequestOption(options);
            imageSlidesAdapter.setProgressBarVisible(true);
            // Each slide's callback gets this fragment and the slide's index, so the second slide
            // passes 1.
            imageSlidesAdapter.setOnSliderClickListener(new IndexedCallback(this, i));
            // A new bundle is attached before getBundle is used, and it then holds this slide's
            // image URL and its index as a string, for example "1" for the second slide.
            imageSlidesAdapter.bundle(new Bundle());
            imageSlidesAdapter.getBundle().putString("extraShit", adsImages.get(i));
            imageSlidesAdapter.getBundle().putString("position", String.valueOf(i));
            // register the slide with the slider
            slider.addSlider(imageSlidesAdapter);
        }
        slider.setPresetTransformer(SliderLayout.Transformer.Default);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Top);
        slider.setCustomAnimation(new DescriptionAnimation());
        // The duration is in milliseconds, so each slide stays on screen for about seven seconds.
        slider.setDuration(7000);
        slider.stopCyclingWhenTouch(false);

        // When a user is signed in, the sign-in button and textview18 are hidden. Otherwise
        // both keep their layout visibility.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            google.setVisibility(View.GONE);
            textview18.setVisibility(View.GONE);
        }

        lottie1.setOnClickListener(new ActionClickListener(this, 0));

        google.setOnClickListener(new SignClickListener(this));

        AdsHelper.initialize(requireContext());

        // Each call loads the font file from assets again.
        local.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
        textview2.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
        textview16.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
        pay.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
        textview1.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
        textview17.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
        textview18.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
        note.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);

        // The drawable is set up through its GradientDrawable type: a 10-pixel corner radius and
        // an opaque dark blue fill (alpha FF, RGB 0D47A1).
        GradientDrawable background = new RoundedBackgroundDrawable();
        background.setCornerRadius(10);
        background.setColor(0xFF0D47A1);
        google.setBackground(background);

        return _view;
    }
}
