package app.grades;

import android.content.Intent;
import android.database.DataSetObserver;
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
import com.veldabex.practice.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.zi;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import ads.AdsHelper;
import app.listeners.StrokeBackgroundDrawable;

/**
 * Landing screen: builds an image slider from local lists, hides the sign-in button and textview18
 * when a user is present, and sets asset fonts on the labels.
 */
public class LandingFragment extends Fragment {

    public static final int DEFAULT_FLAGS = 0;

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
     * adsImages, adsCaptions and phoneNumbers are parallel lists where index i of each describes
     * one slide. Append to all three together, because the slide loop reads captions by the image
     * index.
     */
    public final ArrayList<String> adsImages = new ArrayList<>();
    public final ArrayList<String> adsCaptions = new ArrayList<>();
    public final ArrayList<String> phoneNumbers = new ArrayList<>();
    public final Intent remoteIntent1 = new Intent();
    public final Intent remoteIntent2 = new Intent();

    public LandingFragment() {
        c8.j_2 _firebase = c8.j_2.a();
        new HashMap<>();
        new HashMap<>();
        Calendar.getInstance();
        _firebase.b("adverts");
    }

    @Override
    public final View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _savedInstanceState) {
        // attachToRoot is false because the Fragment attaches the returned view to its container
        // itself.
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

        // The completion callback is empty, so the banner request below does not wait for
        // initialization to finish.
        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus status) {
            }
        });
        AdView adView = new AdView(requireContext());
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // The banner that loads is the one declared in the layout.
        AdView mAdView = _view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        adsImages.add("https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/advrts%2Fadvert1.jpg?alt=media&token=YOUR_TOKEN");
        adsCaptions.add("Affordable Online learning");
        phoneNumbers.add("+10005550100");
        adsImages.add("https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/advrts%2Fadvert2.jpg?alt=media&token=YOUR_TOKEN");
        adsCaptions.add("Affordable Online learning, contact us today.");
        phoneNumbers.add("+10005550100");

        k4.c_2 slider = new k4.c_2(requireContext());
        slider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rawad.addView(slider);
        r3.h_2 options = new r3.h_2();
        options.m(i3.l_2.c, new i3.i_2());
        // One slide is built per image URL. Its index i goes both to IndexedCallback and to the
        // "position" extra.
        for (int i = 0; i < adsImages.size(); i++) {
            m4.d_2 imageSlidesAdapter = new m4.e_2(requireContext());
            imageSlidesAdapter.c = adsImages.get(i);
            imageSlidesAdapter.f = adsCaptions.get(i);
            imageSlidesAdapter.g = options;
            imageSlidesAdapter.h = true;
            imageSlidesAdapter.d = new IndexedCallback(this, i);
            imageSlidesAdapter.b = new Bundle();
            imageSlidesAdapter.b.putString("extraShit", adsImages.get(i));
            // The index is stored as decimal text, so the second slide carries "1".
            imageSlidesAdapter.b.putString("position", String.valueOf((long) (i)));
            // register the slide with the slider's adapter and notify its observers
            k4.a_2 sliderAdapter = slider.e;
            imageSlidesAdapter.e = sliderAdapter;
            sliderAdapter.c.add(imageSlidesAdapter);
            // The observer is invoked only when one is set and while holding the adapter's
            // monitor. With none set, the slide is still added.
            synchronized (sliderAdapter) {
                DataSetObserver observer = sliderAdapter.b;
                if (observer != null) {
                    observer.onChanged();
                }
            }
            sliderAdapter.a.notifyChanged();
        }
        slider.setPresetTransformer(k4.c_2.d_2.Default);
        slider.setPresetIndicator(k4.c_2.c_3.Center_Top);
        slider.setCustomAnimation(new zi());
        slider.setDuration(7000);
        slider.n = false;

        // When this field is non-null, the sign-in button and textview18 are hidden. Otherwise
        // both keep their layout visibility.
        if (FirebaseAuth.getInstance().f != null) {
            google.setVisibility(View.GONE);
            textview18.setVisibility(View.GONE);
        }

        lottie1.setOnClickListener(new LandingClickListener(this, 0));

        google.setOnClickListener(new SignInClickListener(this));

        AdsHelper.init(requireContext());

        // Each call loads the font file from assets again. The style argument 0 is
        // Typeface.NORMAL.
        local.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/blogger_sans_bold.ttf"), 0);
        textview2.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/blogger_sans_bold.ttf"), 0);
        textview16.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/blogger_sans_bold.ttf"), 0);
        pay.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/blogger_sans_bold.ttf"), 0);
        textview1.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/notosans.ttf"), 0);
        textview17.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/notosans.ttf"), 0);
        textview18.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/notosans.ttf"), 0);
        note.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/notosans.ttf"), 0);

        // The corner radius is in pixels. 0xFF0D47A1 has alpha FF, so the fill is fully opaque.
        GradientDrawable background = new StrokeBackgroundDrawable();
        background.setCornerRadius((int) 10);
        background.setColor(0xFF0D47A1);
        google.setBackground(background);

        return _view;
    }
}
