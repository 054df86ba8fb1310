package com.veldabex.practice;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.f0_2;
import androidx.viewpager.widget.ViewPager;

import c8.g_2;
import c8.j_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;

import de.hdodenhof.circleimageview.CircleImageView;

import g.s_2;

import i.d_2;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import app.listeners.HomeClickListener;
import app.listeners.HomeDataListener;
import app.listeners.HomeInfoClickListener;
import app.listeners.HomeResetTask;
import app.listeners.HomeTabOrPasswordToggleListener;
import app.listeners.HomeUploadClickListener;
import app.listeners.OpenAboutListener;
import app.listeners.OpenChatListener;
import app.listeners.PolicyClickListener;
import app.listeners.RateAppClickListener;
import app.listeners.SelectTab1Listener;
import app.listeners.SelectTab2Listener;
import app.listeners.SelectTab3Listener;
import app.listeners.SelectTab4Listener;
import app.listeners.TabPageChangeListener;

import toast.ToastHelper;

/**
 * Home screen with a side drawer, a five-page pager with five tab buttons, a nav header filled
 * from the signed-in Firebase user, and an adaptive banner ad.
 */
public class HomeActivity extends AppCompatActivity {
	public static final int ZERO = 0;
	
	/**
	 * One Timer serves every back-press task. Its tasks run on the timer's background thread, so
	 * UI work is passed through runOnUiThread.
	 */
	public final Timer timer = new Timer();
	public final Intent intent = new Intent();
	public final Intent secondIntent = new Intent();
	/**
	 * Counts back presses made while the drawer is closed. Only the values 1 and 2 trigger
	 * anything here.
	 */
	public int exitCount = ZERO;
	public AdView adView;
	public final g_2 usr = j_2.a().b("users");
	public SharedPreferences transfer;
	
	public DrawerLayout _drawer;
	public LinearLayout ln;
	public TextView textview7;
	public ViewPager viewpager2;
	public LinearLayout tab1;
	public LinearLayout tab2;
	public LinearLayout tab3;
	public LinearLayout tab4;
	public LinearLayout tab5;
	public LinearLayout chatTab;
	public ImageView imageview2;
	public TextView textview1;
	public ImageView imageview3;
	public TextView textview2;
	public ImageView imageview5;
	public TextView textview4;
	public ImageView imageview6;
	public TextView textview5;
	public ImageView imageview8;
	public TextView textview6;
	public TextView chat;
	public CircleImageView circleimageview1;
	public TextView _nav_view_textview1;
	public TextView _nav_view_textview2;
	public TextView _nav_view_textview3;
	public TextView _nav_view_textview4;
	public TextView _nav_view_textview5;
	public TextView _nav_view_textview6;
	
	@Override
	public final void onBackPressed() {
		// An open drawer is closed first, and that press does not count toward exiting.
		if (_drawer.isDrawerOpen(GravityCompat.START)) {
			_drawer.closeDrawers();
		}
		else {
			exitCount = (int)(exitCount + 1);
			// First press shows the toast and queues HomeResetTask on the UI thread 3000 ms later.
			if (exitCount == ZERO + 1) {
				ToastHelper.makeText(HomeActivity.this, "Press again to exit", 0).show();
				TimerTask tt = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new HomeResetTask(this));
					}
				};
				timer.schedule(tt, 3000);
			}
			// A second press finishes this activity and every activity below it in the task.
			if (exitCount == ZERO + 2) {
				finishAffinity();
			}
		}
	}
	
	@Override
	public final void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.home);
		
		_drawer = (DrawerLayout) findViewById(R.id._drawer);
		ActionBarDrawerToggle _toggle = new ActionBarDrawerToggle(
				HomeActivity.this, _drawer
				);
		_drawer.addDrawerListener(_toggle);
		// sync the toggle indicator with the current drawer state
		if (_drawer.isDrawerOpen(GravityCompat.START)) {
			_toggle.e(ZERO + 1);
		} else {
			_toggle.e(ZERO);
		}
		
		d_2 drawerArrow = _toggle.c;
		boolean isOpen;
		View drawerView = _toggle.b.findDrawerWithGravity(8388611);
		
		// If no drawer is found, the toggle is treated as closed.
		if (drawerView != null) {
			isOpen = _drawer.isDrawerOpen(drawerView);
		} else {
			isOpen = false;
		}
		
		int contentDescRes;
		// The open or closed result picks which of the toggle's two stored values is passed on
		// below.
		if (isOpen) {
			contentDescRes = _toggle.e;
		} else {
			contentDescRes = _toggle.d;
		}
		
		// The flag is set right after logging, so this warning does not repeat while the flag
		// stays set.
		if (!_toggle.f) {
			if (!_toggle.a.a()) {
				Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
				_toggle.f = true;
			}
		}
		
		_toggle.a.c(drawerArrow, contentDescRes);
		LinearLayout _nav_view = findViewById(R.id._nav_view);
		ln = findViewById(R.id.linear2);
		LinearLayout background = findViewById(R.id.linear10);
		textview7 = findViewById(R.id.textview7);
		ImageView imageview10 = findViewById(R.id.imageview10);
		viewpager2 = findViewById(R.id.viewpager2);
		tab1 = findViewById(R.id.linear3);
		tab2 = findViewById(R.id.linear4);
		tab3 = findViewById(R.id.linear6);
		tab4 = findViewById(R.id.linear7);
		tab5 = findViewById(R.id.linear9);
		chatTab = findViewById(R.id.linear13);
		imageview2 = findViewById(R.id.imageview2);
		textview1 = findViewById(R.id.textview1);
		imageview3 = findViewById(R.id.imageview3);
		textview2 = findViewById(R.id.textview2);
		imageview5 = findViewById(R.id.imageview5);
		textview4 = findViewById(R.id.textview4);
		imageview6 = findViewById(R.id.imageview6);
		textview5 = findViewById(R.id.textview5);
		chat = findViewById(R.id.chat);
		imageview8 = findViewById(R.id.imageview8);
		textview6 = findViewById(R.id.textview6);
		LinearLayout top = _nav_view.findViewById(R.id.top);
		circleimageview1 = _nav_view.findViewById(R.id.circleimageview1);
		_nav_view_textview2 = _nav_view.findViewById(R.id.textview2);
		_nav_view_textview6 = _nav_view.findViewById(R.id.textview6);
		LinearLayout bot = _nav_view.findViewById(R.id.bot);
		LinearLayout upload = _nav_view.findViewById(R.id.uoload);
		LinearLayout rate = _nav_view.findViewById(R.id.rate);
		LinearLayout policy = _nav_view.findViewById(R.id.policy);
		LinearLayout about = _nav_view.findViewById(R.id.about);
		_nav_view_textview1 = _nav_view.findViewById(R.id.textview1);
		_nav_view_textview3 = _nav_view.findViewById(R.id.textview3);
		_nav_view_textview5 = _nav_view.findViewById(R.id.textview5);
		_nav_view_textview4 = _nav_view.findViewById(R.id.textview4);
		transfer = getSharedPreferences("transfer", Activity.MODE_PRIVATE);
		
		background.setOnClickListener(new HomeClickListener(this));
		
		// The chat tab and upload entry appear only for a signed-in user. The check runs once, in
		// onCreate.
		if (FirebaseAuth.getInstance().getCurrentUser() != null) {
			chatTab.setVisibility(View.VISIBLE);
			upload.setVisibility(View.VISIBLE);
		} else {
			chatTab.setVisibility(View.GONE);
			upload.setVisibility(View.GONE);
		}
		
		chatTab.setOnClickListener(new OpenChatListener(this));
		viewpager2.setOnPageChangeListener(new TabPageChangeListener(this));
		
		// Tab fields and listener numbers are offset by one: tab2 gets SelectTab1Listener, up to
		// tab5 with SelectTab4Listener.
		tab1.setOnClickListener(new HomeTabOrPasswordToggleListener(this, 0));
		tab2.setOnClickListener(new SelectTab1Listener(this));
		tab3.setOnClickListener(new SelectTab2Listener(this));
		tab4.setOnClickListener(new SelectTab3Listener(this));
		tab5.setOnClickListener(new SelectTab4Listener(this));
		
		usr.a(new HomeDataListener(this));
		
		top.setOnClickListener(new HomeInfoClickListener());
		bot.setOnClickListener(new HomeInfoClickListener());
		
		upload.setOnClickListener(new HomeUploadClickListener(this));
		rate.setOnClickListener(new RateAppClickListener(this));
		policy.setOnClickListener(new PolicyClickListener(this));
		about.setOnClickListener(new OpenAboutListener(this));
		t7.e_2.i(this);
		
		// action bar adjustment; failures are ignored
		try {
			((AppCompatDelegateImpl) getDelegate()).K();
			s_2 actionBar = ((AppCompatDelegateImpl) getDelegate()).k;
			Objects.requireNonNull(actionBar);
			actionBar.e();
		} catch (Exception ignored) {}
		// Runs only above LOLLIPOP. The translucent flag must be cleared and system-bar drawing
		// enabled, otherwise setStatusBarColor has no effect. The concat and replace yield
		// "#FFFFFF".
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			Window w = getWindow();
			w.clearFlags((int)(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS));
			w.addFlags((int)(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS));
			w.setStatusBarColor(Color.parseColor("#".concat("#FFFFFF".replace("#", ""))));
			w.setNavigationBarColor(Color.parseColor("#".concat("#FFFFFF".replace("#", ""))));
		}
		// Makes status-bar icons dark so they stay visible on the white bar. This call replaces
		// all other system UI flags with this single one.
		if (Build.VERSION.SDK_INT >= 23) {
			View decor = getWindow().getDecorView();
		decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		// With a single value, the animator starts from the current elevation and moves to 10 px
		// over 300 ms.
		ObjectAnimator elevationAnimator = new ObjectAnimator();
		elevationAnimator.setTarget(ln);
		elevationAnimator.setPropertyName("elevation");
		elevationAnimator.setFloatValues(10);
		elevationAnimator.setDuration((long)(300));
		elevationAnimator.start();
		applyRipple(tab1);
		applyRipple(tab2);
		applyRipple(tab3);
		applyRipple(tab4);
		applyRipple(tab5);
		// tab1 starts selected, matching the pager's initial page 0.
		updateTab(imageview2, true);
		updateTab(imageview3, false);
		updateTab(imageview5, false);
		updateTab(imageview6, false);
		updateTab(imageview8, false);
		android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
		// ARGB value. Alpha 0xF2 is 242/255, which is about 95% opaque white. A stroke width of 0
		// draws no border.
		bg.setColor(Color.parseColor("#".concat("#F2FFFFFF".replace("#", ""))));
		bg.setCornerRadius((int)(0));
		bg.setStroke((int)(0), 0xFFFFFFFF);
		
		ln.setBackground(bg);
		// Each createFromAsset call loads the font again. A missing asset file makes it throw.
		textview7.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
		textview2.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
		textview5.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
		textview4.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
		textview6.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
		chat.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/notosans.ttf"), Typeface.NORMAL);
		_nav_view_textview1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
		_nav_view_textview2.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
		_nav_view_textview3.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
		_nav_view_textview4.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
		_nav_view_textview5.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
		_nav_view_textview6.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
		
		getApplicationContext();
		viewpager2.setAdapter(new Viewpager2Adapter(getSupportFragmentManager()));
		// A limit of 5 is at least the page count minus one (4), so every page stays alive once it
		// has been created.
		viewpager2.setOffscreenPageLimit((int)5);
		if (FirebaseAuth.getInstance().getCurrentUser() != null) {
			_nav_view_textview6.setVisibility(View.VISIBLE);
			_nav_view_textview2.setVisibility(View.VISIBLE);
			// A null display name or email shows as empty text.
			_nav_view_textview2.setText(FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
			_nav_view_textview6.setText(FirebaseAuth.getInstance().getCurrentUser().getEmail());
			if (FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl() != null) {
				// The application context keeps this image load from being tied to the activity's
				// lifecycle.
				RequestManager rm = Glide.with(HomeActivity.this.getApplicationContext());
				Uri photoUrl = FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl();
				Objects.requireNonNull(photoUrl);
				rm.load(Uri.parse(photoUrl.toString())).into(circleimageview1);
			}
		} else {
			_nav_view_textview6.setVisibility(View.GONE);
			_nav_view_textview2.setVisibility(View.GONE);
		}
		
		FrameLayout adContainer = findViewById(R.id.ad_view_container);
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adContainer.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float density = outMetrics.density;
		float adWidthPixels = outMetrics.widthPixels;
		
		// Adaptive banner width is in dp. For example, 1080 px at density 2.625 gives 411 dp
		// (411.43 truncated).
		int adWidth = (int) (adWidthPixels / density);
		
		AdSize adSize =
		AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
		adView.setAdSize(adSize);
		adView.loadAd(adRequest);
	}
	
	@Override
	public final void onDestroy() {
		// adView is still null if onCreate stopped before creating it. The ad is destroyed before
		// super.onDestroy.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	public final void onPause() {
		if (adView != null) {
			// The ad is paused before super.onPause and resumed after super.onResume.
			adView.pause();
		}
		super.onPause();
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
	
	/**
	 * The empty state set matches every state, so this single color always applies. With no
	 * content and no mask, the ripple is unbounded and can draw past the view. This replaces any
	 * existing background.
	 */
	public final void applyRipple(View view) {
		ColorStateList _cl = new ColorStateList(new int[][] {new int[] {}}, new int[] {Color.parseColor("#F5F5F5")});
		view.setBackground(new RippleDrawable(_cl, null, null));
	}
	
	/**
	 * A selected icon is tinted blue and scaled to 1.1, others are tinted light and scaled to
	 * 0.95, both over 200 ms. The pressed tint is the opposite color.
	 */
	public static void updateTab(ImageView icon, boolean isSelected) {
		if (isSelected) {
		setTintColors(icon, "#0D47A1", "#D8DCE8");
		animateProperty(icon, "scaleY", (double) 1.1f, (double) 200.00000f);
		animateProperty(icon, "scaleX", (double) 1.1f, (double) 200.00000f);
	} else {
		setTintColors(icon, "#D8DCE8", "#0D47A1");
		animateProperty(icon, "scaleY", (double) 0.95f, (double) 200.00000f);
		animateProperty(icon, "scaleX", (double) 0.95f, (double) 200.00000f);
	}
	}
	
	/**
	 * value is narrowed to float and duration to long. A single value makes the animation start
	 * from the view's current value, so repeated calls move smoothly.
	 */
	public static void animateProperty(View view, String propertyName, double value, double duration) {
		ObjectAnimator animator = new ObjectAnimator();
		animator.setTarget(view);
		animator.setPropertyName(propertyName);
		animator.setFloatValues((float) value);
		animator.setDuration((long) duration);
		animator.start();
	}
	
	/**
	 * Order matters: ColorStateList uses the first entry whose states match, and -state_pressed
	 * matches only when the view is not pressed.
	 */
	public static void setTintColors(ImageView view, String colorDefault, String colorPressed) {
		int[][] states = new int[][]{
		new int[]{-android.R.attr.state_pressed}, // not pressed
		new int[]{android.R.attr.state_pressed} // pressed
	};
		int[] colors = new int[]{
		Color.parseColor(colorDefault),
		Color.parseColor(colorPressed)
	};
		ColorStateList tint = new ColorStateList(states, colors);
		view.setImageTintList(tint);
	}
	
	/**
	 * Reports tabCount pages (5), which must match the five tab buttons.
	 */
	public static final class Viewpager2Adapter extends f0_2 {
		public int tabCount = 5;
		
		public Viewpager2Adapter(FragmentManager manager) {
			super(manager);
		}
		
		@Override
		public final int c() {
			return tabCount;
		}
	}
}
