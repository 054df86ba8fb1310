/*
 * Shows a list of subject rows for the values stored in the shared "transfer" preferences, along
 * with the signed-in user's photo and an adaptive banner ad. onCreate reads the subject title, id
 * and grade keys from those preferences, hides the content holder and requests the "ecz" node once
 * through ListLoadCallback. The nested adapter draws each row with an icon chosen by grade and
 * passes taps, with the row's position and icon, to DownloadClickListener. The banner is paused,
 * resumed and destroyed along with the activity.
 */
package com.veldabex.practice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.listeners.ListChatClickListener;

public class ListActivity extends AppCompatActivity {
	/**
	 * Filled from the "id" preference in onCreate; empty until then.
	 */
	public String subjectId = "";
	public double position = 0;
	public double count = 0;
	public final Intent launchIntent = new Intent();
	/**
	 * Read by position in the adapter's bind step, so it must hold at least as many entries as the
	 * list the adapter counts.
	 */
	public ArrayList<HashMap<String, Object>> subjects = new ArrayList<>();
	public SharedPreferences transferPrefs;
	/**
	 * Whole ecz node is read once; a single-value listener detaches after it delivers.
	 */
	public final DatabaseReference ref = FirebaseDatabase.getInstance().getReference("ecz");
	public AdView adView;
	
	public ShimmerFrameLayout shimmerlayout1;
	public LinearLayout holder;
	public CircleImageView profileImage;
	public LinearLayout chatButton;
	public TextView textview1;
	public RecyclerView recyclerview1;
	
	
	@Override
	public final void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.list);
		
		shimmerlayout1 = findViewById(R.id.linear3);
		holder = findViewById(R.id.holder);
		profileImage = findViewById(R.id.imageview7);
		TextView textview7 = findViewById(R.id.textview7);
		chatButton = findViewById(R.id.chat);
		textview1 = findViewById(R.id.textview1);
		recyclerview1 = findViewById(R.id.recyclerview1);
		transferPrefs = getSharedPreferences("transfer", Activity.MODE_PRIVATE);
		
		// A missing subject shows an empty title, and a missing id leaves subjectId empty.
		textview7.setText(transferPrefs.getString("subject", ""));
		FirebaseApp.initializeApp(this);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
		subjectId = transferPrefs.getString("id", "");
		
		recyclerview1.setTransitionName("crn");
		recyclerview1.setLayoutManager(new LinearLayoutManager(this));
		
		// Holder starts hidden while the one-time read of ecz runs through ListLoadCallback, which
		// receives this activity.
		holder.setVisibility(View.GONE);
		ref.addListenerForSingleValueEvent(new ListLoadCallback(this));
		
		// Photo loads only for a signed-in user who has a photo URL; otherwise profileImage is
		// left unchanged.
		if (FirebaseAuth.getInstance().getCurrentUser() != null) {
			if (FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl() != null) {
				RequestManager rm = Glide.with(ListActivity.this.getApplicationContext());
				Uri photoUrl = FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl();
				Objects.requireNonNull(photoUrl);
				rm.load(Uri.parse(photoUrl.toString())).into(profileImage);
			}
		}
		chatButton.setOnClickListener(new ListChatClickListener(this));
		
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
		
		// Same dp conversion as the home screen: 1440 px at density 3.5 gives 411 dp.
		int adWidth = (int) (adWidthPixels / density);
		
		AdSize adSize =
		AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
		adView.setAdSize(adSize);
		adView.loadAd(adRequest);
		
	}
	
	@Override
	public final void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	public final void onPause() {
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
	 * Inner class tied to ListActivity.this, so it reads the activity's prefs, assets and subjects
	 * list directly.
	 */
	public final class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		public ArrayList<HashMap<String, Object>> _data;
		public final ListActivity activity = ListActivity.this;
		
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public final Recyclerview1Adapter.ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			// Inflating with a null parent drops the layout's root params, so full width and
			// wrapped height are set by hand here and again on each bind.
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _v = _inflater.inflate(R.layout.subject, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public final void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			LinearLayout linear1 = _view.findViewById(R.id.linear1);
			ImageView imageview1 = _view.findViewById(R.id.imageview1);
			TextView textview1 = _view.findViewById(R.id.textview1);
			
			_view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			
			// Grade "7" gets the library icon, "9" the equalizer icon, and any other or missing
			// grade the star icon; the grade is read again on every bind.
			if (transferPrefs.getString("grade", "").equals("7")) {
				imageview1.setImageResource(R.drawable.ic_local_library_black);
			}else {
				if (transferPrefs.getString("grade", "").equals("9")) {
					imageview1.setImageResource(R.drawable.ic_equalizer_black);
				}else {
					imageview1.setImageResource(R.drawable.ic_star_black);
				}
			}
			textview1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
			// Name comes from subjects, not _data, and a row without a "name" key throws
			// NullPointerException. Underscores become spaces, so "Social_Studies" shows as
			// "Social Studies".
			Object name = subjects.get(_position).get("name");
			Objects.requireNonNull(name);
			textview1.setText(name.toString().replace("_", " "));
			
			// Tap handler receives the adapter, this row's position and its icon view.
			linear1.setOnClickListener(new DownloadClickListener(this, _position, imageview1));

		}
		
		@Override
		public final int getItemCount() {
			// Row count comes from the list passed to the constructor.
			return _data.size();
		}
		
		public final class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
		
	}
	
}
