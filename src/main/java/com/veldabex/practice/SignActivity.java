/*
 * Runs a Google sign-in screen that turns the chosen Google account into a Firebase login.
 * onCreate finds the views, styles the Google button and builds a GoogleSignInClient that asks for
 * an ID token and the email; clicks on the button go to SignInClickListener. When a result with
 * request code 101 comes back, onActivityResult exchanges the account's ID token for a Firebase
 * credential and hands completion to SignInCompleteListener.
 */
package com.veldabex.practice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Calendar;
import java.util.HashMap;

import app.listeners.SignInCompleteListener;
import app.listeners.SignInClickListener;
import toasts.ToastHelper;

public class SignActivity extends AppCompatActivity {
	
	public ScrollView scrollView;
	public TextView titleView, messageView, subtitleView;
	public LinearLayout googleButton;
	public ProgressBar loadingBar;
	public ImageView googleIcon;
	
	/**
	 * auth and authClient both hold FirebaseAuth.getInstance(), which is the same default
	 * instance.
	 */
	public FirebaseAuth auth;
	public HashMap<String, Object> userData = new HashMap<>();
	
	/**
	 * The "transfer" file is the same preferences file that PdfActivity and UploadActivity open.
	 */
	public SharedPreferences transferPrefs, profilePrefs;
	
	public FirebaseAuth authClient;
	public FirebaseUser currentUser;
	public GoogleSignInClient signInClient;
	
	/**
	 * Points at the "users" node of the default Realtime Database and is created when the activity
	 * object is constructed.
	 */
	public final DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference("users");
	public final Intent intent = new Intent();
	public Calendar calendar = Calendar.getInstance();
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 101) {
			// A result other than RESULT_OK, such as a cancel, shows the Google icon again.
			if (resultCode == Activity.RESULT_OK) {
				Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
				try
				{
					// Throws ApiException when the sign-in result carries a failure status; the
					// catch below shows that message in a toast.
					GoogleSignInAccount account = task.getResult(ApiException.class);
					// The ID token is available because the sign-in options request it; no access
					// token is passed.
					AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
					// Passing this activity scopes the listener to it, so the listener is removed
					// when the activity stops.
					authClient.signInWithCredential(credential).addOnCompleteListener(this, new SignInCompleteListener(this));
				}
				catch (ApiException e)
				{
					ToastHelper.failure(this, e.getMessage()).show();
				}
			} else { googleIcon.setVisibility(View.VISIBLE); }
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		scrollView = (ScrollView)findViewById(R.id.scroll);
		LinearLayout linearMain = (LinearLayout)findViewById(R.id.linear_main);
		titleView = (TextView)findViewById(R.id.tx_title);
		messageView = (TextView)findViewById(R.id.textview1);
		subtitleView = (TextView)findViewById(R.id.tx_subtitle);
		ProgressBar progressbar1 = (ProgressBar)findViewById(R.id.progressbar1);
		googleButton = (LinearLayout)findViewById(R.id.l_google);
		loadingBar = (ProgressBar)findViewById(R.id.progressbar2);
		googleIcon = (ImageView)findViewById(R.id.im_google);
		auth = FirebaseAuth.getInstance();
		authClient = FirebaseAuth.getInstance();
		transferPrefs = getSharedPreferences("transfer", Context.MODE_PRIVATE);
		profilePrefs = getSharedPreferences("profile", Context.MODE_PRIVATE);
		
		googleButton.setOnClickListener(new SignInClickListener(this));
		
		FirebaseApp.initializeApp(this);
		scrollView.setVerticalScrollBarEnabled(false);
		loadingBar.setVisibility(View.GONE);
		titleView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.BOLD);
		subtitleView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
		messageView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
		GradientDrawable googleBackground = new GradientDrawable();
		googleBackground.setColor(Color.parseColor("#EEEEEE"));
		googleBackground.setCornerRadius(100);
		// A stroke width of 0 draws no border, so the stroke colour has no visible effect.
		googleBackground.setStroke(0, Color.parseColor("#"+"#EEEEEE".replace("#","")));
		// The ColorStateList has a single empty state set that matches every state, so the ripple
		// is always #BDBDBD. The null mask makes the ripple clip to the rounded grey shape
		// underneath.
		googleButton.setBackground(new RippleDrawable(new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor("#BDBDBD")}), googleBackground, null));
		// Requesting an ID token with the web client ID is what makes account.getIdToken() usable
		// in onActivityResult.
		GoogleSignInOptions googleOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
		.requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
		.requestEmail()
		.build();
		signInClient = GoogleSignIn.getClient(this, googleOptions);
		auth = FirebaseAuth.getInstance();
	}
}
