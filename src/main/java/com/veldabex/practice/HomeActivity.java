/*
 * Runs the main screen: a side drawer, a five-page pager with a matching row of tabs, the
 * signed-in user's profile in the drawer, and an adaptive banner ad. onCreate hands the tabs,
 * drawer entries and pager to listener objects that each receive this activity, so they share the
 * public view fields and the timer declared here. Whether a user is signed in, checked once
 * through the auth instance, decides which drawer entries and profile texts appear. The ad view
 * and the timer follow the activity lifecycle, and two back presses are needed to leave the app.
 */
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
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import app.grades.Grade12Fragment;
import app.grades.Grade7Fragment;
import app.grades.Grade9Fragment;
import app.grades.LandingFragment;
import app.grades.TeacherFragment;
import app.listeners.OpenDrawerListener;
import app.listeners.HomeDataListener;
import app.listeners.HomeInfoClickListener;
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

public class HomeActivity extends AppCompatActivity {
	/**
	 * Shared by onBackPressed, which schedules HomeActivityResetTask on it, and onDestroy, which
	 * cancels it; a cancelled Timer accepts no further tasks.
	 */
	public final Timer timer = new Timer();
	public final Intent launchIntent = new Intent();
	public final Intent secondaryIntent = new Intent();
	/**
	 * Counts back presses made while the drawer is closed: 1 shows the hint and 2 exits.
	 */
	public int exitCount = 0;
	public AdView adView;
	/**
	 * Built with the activity object, before onCreate runs; onCreate attaches HomeDataListener to
	 * the children of this users node.
	 */
	public final DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference("users");
	public SharedPreferences transferPrefs;
	
	public DrawerLayout _drawer;
	public LinearLayout topBar;
	public TextView textview7;
	public ViewPager viewPager;
	public LinearLayout tab1;
	public LinearLayout tab2;
	public LinearLayout tab3;
	public LinearLayout tab4;
	public LinearLayout tab5;
	public LinearLayout chatTab;
	public ImageView tabIconOne;
	public TextView textview1;
	public ImageView tabIconTwo;
	public TextView textview2;
	public ImageView tabIconThree;
	public TextView textview4;
	public ImageView tabIconFour;
	public TextView textview5;
	public ImageView tabIconFive;
	public TextView textview6;
	public TextView chat;
	public CircleImageView profileImage;
	public TextView _nav_view_textview1;
	public TextView _nav_view_textview2;
	public TextView _nav_view_textview3;
	public TextView _nav_view_textview4;
	public TextView _nav_view_textview5;
	public TextView _nav_view_textview6;
	
	@Override
	public final void onBackPressed() {
		// An open drawer takes the back press and closes, and that press is not counted toward
		// exit.
		if (_drawer.isDrawerOpen(GravityCompat.START)) {
			_drawer.closeDrawers();
		}
		else {
			exitCount = exitCount + 1;
			// First press warns and schedules HomeActivityResetTask, given this activity, 3000 ms
			// later on the shared timer.
			if (exitCount == 1) {
				Toast.makeText(HomeActivity.this, "Press again to exit", Toast.LENGTH_SHORT).show();
				TimerTask tt = new HomeActivityResetTask(this);
				timer.schedule(tt, 3000);
			}
			// Second press finishes this activity and every activity below it in the same task.
			if (exitCount == 2) {
				finishAffinity();
			}
		}
	}
	
	@Override
	public final void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.home);
		
		_drawer = (DrawerLayout) findViewById(R.id._drawer);
		// Both description strings are app_name; the toggle is registered as a drawer listener so
		// it can follow open and close events.
		ActionBarDrawerToggle _toggle = new ActionBarDrawerToggle(
				HomeActivity.this, _drawer, R.string.app_name, R.string.app_name
				);
		_drawer.addDrawerListener(_toggle);
		// sync the toggle indicator with the current drawer state
		_toggle.syncState();
		LinearLayout _nav_view = findViewById(R.id._nav_view);
		topBar = findViewById(R.id.linear2);
		LinearLayout menuButton = findViewById(R.id.linear10);
		textview7 = findViewById(R.id.textview7);
		ImageView imageview10 = findViewById(R.id.imageview10);
		viewPager = findViewById(R.id.viewpager2);
		tab1 = findViewById(R.id.linear3);
		tab2 = findViewById(R.id.linear4);
		tab3 = findViewById(R.id.linear6);
		tab4 = findViewById(R.id.linear7);
		tab5 = findViewById(R.id.linear9);
		chatTab = findViewById(R.id.linear13);
		tabIconOne = findViewById(R.id.imageview2);
		textview1 = findViewById(R.id.textview1);
		tabIconTwo = findViewById(R.id.imageview3);
		textview2 = findViewById(R.id.textview2);
		tabIconThree = findViewById(R.id.imageview5);
		textview4 = findViewById(R.id.textview4);
		tabIconFour = findViewById(R.id.imageview6);
		textview5 = findViewById(R.id.textview5);
		chat = findViewById(R.id.chat);
		tabIconFive = findViewById(R.id.imageview8);
		textview6 = findViewById(R.id.textview6);
		LinearLayout top = _nav_view.findViewById(R.id.top);
		profileImage = _nav_view.findViewById(R.id.circleimageview1);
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
		// Same "transfer" preferences file that ListActivity reads its subject, id and grade from.
		transferPrefs = getSharedPreferences("transfer", Activity.MODE_PRIVATE);
		
		menuButton.setOnClickListener(new OpenDrawerListener(this));
		
		// Chat tab and upload entry show only if a user is signed in when the activity is created;
		// this activity does not check again later.
		if (FirebaseAuth.getInstance().getCurrentUser() != null) {
			chatTab.setVisibility(View.VISIBLE);
			upload.setVisibility(View.VISIBLE);
		} else {
			chatTab.setVisibility(View.GONE);
			upload.setVisibility(View.GONE);
		}
		
		chatTab.setOnClickListener(new OpenChatListener(this));
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		
		// tab1 passes index 0 to its own listener, while tab2 to tab5 use SelectTab1Listener to
		// SelectTab4Listener, one number below their own.
		tab1.setOnClickListener(new HomeTabOrPasswordToggleListener(this, 0));
		tab2.setOnClickListener(new SelectTab1Listener(this));
		tab3.setOnClickListener(new SelectTab2Listener(this));
		tab4.setOnClickListener(new SelectTab3Listener(this));
		tab5.setOnClickListener(new SelectTab4Listener(this));
		
		usersRef.addChildEventListener(new HomeDataListener(this));
		
		// top and bot each get a separate HomeInfoClickListener built without a reference to this
		// activity.
		top.setOnClickListener(new HomeInfoClickListener());
		bot.setOnClickListener(new HomeInfoClickListener());
		
		upload.setOnClickListener(new HomeUploadClickListener(this));
		rate.setOnClickListener(new RateAppClickListener(this));
		policy.setOnClickListener(new PolicyClickListener(this));
		about.setOnClickListener(new OpenAboutListener(this));
		FirebaseApp.initializeApp(this);
		
		// hide the action bar; failures are ignored
		try {
			Objects.requireNonNull(getSupportActionBar()).hide();
		} catch (Exception ignored) {}
		// Runs on API 22 and up, strictly above LOLLIPOP. Each color string works out as "#" plus
		// "FFFFFF", so both bars become opaque white.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			Window w = getWindow();
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setStatusBarColor(Color.parseColor("#".concat("#FFFFFF".replace("#", ""))));
			w.setNavigationBarColor(Color.parseColor("#".concat("#FFFFFF".replace("#", ""))));
		}
		// From API 23 the light-status-bar flag draws dark icons that stay visible on the white
		// bar; setting it this way replaces any other system UI flags.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			View decor = getWindow().getDecorView();
		decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		// With one float value the animator starts from the top bar's current elevation and moves
		// to 10 over 300 ms.
		ObjectAnimator elevationAnimator = new ObjectAnimator();
		elevationAnimator.setTarget(topBar);
		elevationAnimator.setPropertyName("elevation");
		elevationAnimator.setFloatValues(10);
		elevationAnimator.setDuration(300);
		elevationAnimator.start();
		// Each tab gets its own ripple drawable, since one drawable instance cannot serve two
		// views.
		applyRipple(tab1);
		applyRipple(tab2);
		applyRipple(tab3);
		applyRipple(tab4);
		applyRipple(tab5);
		// Initial state matches page 0: only the first icon is highlighted and enlarged.
		updateTabState(tabIconOne, true);
		updateTabState(tabIconTwo, false);
		updateTabState(tabIconThree, false);
		updateTabState(tabIconFour, false);
		updateTabState(tabIconFive, false);
		android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
		// Parses to "#F2FFFFFF", white with alpha 0xF2 (242 of 255), so the bar is slightly
		// see-through; stroke width 0 draws no border.
		bg.setColor(Color.parseColor("#".concat("#F2FFFFFF".replace("#", ""))));
		bg.setCornerRadius(0);
		bg.setStroke(0, 0xFFFFFFFF);
		
		topBar.setBackground(bg);
		// Each call loads the font file from assets again; chat is the only label that uses
		// notosans.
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
		viewPager.setAdapter(new Viewpager2Adapter(getSupportFragmentManager()));
		// With five pages, a limit of 5 keeps the other four pages alive at once, so switching
		// tabs does not rebuild their fragments.
		viewPager.setOffscreenPageLimit(5);
		// Drawer shows the display name and email; a null value for either leaves that text empty.
		if (FirebaseAuth.getInstance().getCurrentUser() != null) {
			_nav_view_textview6.setVisibility(View.VISIBLE);
			_nav_view_textview2.setVisibility(View.VISIBLE);
			_nav_view_textview2.setText(FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
			_nav_view_textview6.setText(FirebaseAuth.getInstance().getCurrentUser().getEmail());
			if (FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl() != null) {
				// Glide is bound to the application context, so the load follows the application
				// lifecycle rather than this activity's.
				RequestManager rm = Glide.with(HomeActivity.this.getApplicationContext());
				Uri photoUrl = FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl();
				Objects.requireNonNull(photoUrl);
				rm.load(Uri.parse(photoUrl.toString())).into(profileImage);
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
		// Width in dp is pixels divided by density, truncated: 1080 px at density 2.625 gives 411
		// dp, the width the adaptive banner is sized for.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float density = outMetrics.density;
		float adWidthPixels = outMetrics.widthPixels;
		
		int adWidth = (int) (adWidthPixels / density);
		
		AdSize adSize =
		AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
		// Size must be set before loadAd, and the request goes out only after the view is already
		// in its container.
		adView.setAdSize(adSize);
		adView.loadAd(adRequest);
	}
	
	@Override
	public final void onDestroy() {
		// Ad view is destroyed and the timer cancelled before super.onDestroy, so a pending reset
		// task does not run against a finished activity.
		if (adView != null) {
			adView.destroy();
		}
		timer.cancel();
		super.onDestroy();
	}
	
	@Override
	public final void onPause() {
		// Ad pauses before the superclass pause, and onResume resumes it after the superclass
		// resume.
		if (adView != null) {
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
	 * No content and no mask makes the ripple unbounded, drawn in #F5F5F5 for every state; it
	 * replaces any background the view had.
	 */
	public final void applyRipple(View view) {
		ColorStateList _cl = new ColorStateList(new int[][] {new int[] {}}, new int[] {Color.parseColor("#F5F5F5")});
		view.setBackground(new RippleDrawable(_cl, null, null));
	}
	
	/**
	 * Selected: tint #0D47A1, switching to #D8DCE8 while pressed, and scale to 1.1. Unselected:
	 * the two colors swap and scale goes to 0.95. Both animations take 200 ms and start from the
	 * icon's current scale.
	 */
	public static void updateTabState(ImageView icon, boolean isSelected) {
		if (isSelected) {
		setTintColors(icon, "#0D47A1", "#D8DCE8");
		animateProperty(icon, "scaleY", 1.1f, 200);
		animateProperty(icon, "scaleX", 1.1f, 200);
	} else {
		setTintColors(icon, "#D8DCE8", "#0D47A1");
		animateProperty(icon, "scaleY", 0.95f, 200);
		animateProperty(icon, "scaleX", 0.95f, 200);
	}
	}
	
	/**
	 * Animates one float property from its current value to value; both doubles are narrowed, so a
	 * duration of 200.9 becomes 200 ms.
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
	 * Row one matches any non-pressed state and row two the pressed state; both color strings must
	 * be valid for Color.parseColor, which throws IllegalArgumentException otherwise.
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
	 * Supplies the five pages for viewPager; FragmentPagerAdapter calls getItem only when no
	 * fragment exists yet for a position, then reuses the one held by the fragment manager.
	 */
	public static final class Viewpager2Adapter extends FragmentPagerAdapter {
		/**
		 * getCount returns this value; raising it without adding getItem cases sends the extra
		 * positions to the default page.
		 */
		public int tabCount = 5;
		
		public Viewpager2Adapter(FragmentManager manager) {
			super(manager);
		}
		
		@Override
		public final int getCount() {
			return tabCount;
		}
		
		/**
		 * The pages in tab order.
		 */
		@Override
		public final Fragment getItem(int position) {
			switch (position) {
				case 0: return new LandingFragment();
				case 1: return new Grade7Fragment();
				case 2: return new Grade9Fragment();
				case 3: return new Grade12Fragment();
				// Position 4, and any position past it, gets the teacher page.
				default: return new TeacherFragment();
			}
		}
	}
}
