/*
 * Builds a static about screen. It inflates the about layout, binds twelve text views and eight
 * card containers, and initializes Firebase for this context. It then gives the headings a bold
 * asset font, gives the body texts a regular one, and sets each card's background to a white
 * rounded shape with a light grey border. Nothing is read back or changed after onCreate, so the
 * fields only hold view references.
 */
package com.veldabex.practice;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

import app.listeners.RoundedBackgroundDrawable;

public class AboutActivity extends AppCompatActivity {

	/**
	 * The fields are public and are filled once in onCreate. They stay null until setContentView
	 * and the lookups below have run.
	 */
	public TextView titleText;
	public TextView subtitleText;
	public TextView headingText;
	public LinearLayout firstCard;
	public LinearLayout secondCard;
	public LinearLayout thirdCard;
	public LinearLayout fourthCard;
	public LinearLayout fifthCard;
	public LinearLayout sixthCard;
	public LinearLayout seventhCard;
	public LinearLayout eighthCard;
	public TextView infoText;
	public TextView creditText;
	public TextView contactText;
	public TextView licenseText;
	public TextView versionText;
	public TextView authorText;
	public TextView developerText;
	public TextView emailText;
	public TextView footerText;

	@Override
	public final void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.about);
		titleText = (TextView) findViewById(R.id.textview1);
		subtitleText = (TextView) findViewById(R.id.textview2);
		headingText = (TextView) findViewById(R.id.textview3);
		// The card fields map to layout ids in reverse order (linear9 down to linear3, then
		// linear10), so the ordinal in a field name does not match the id suffix.
		firstCard = (LinearLayout) findViewById(R.id.linear9);
		secondCard = (LinearLayout) findViewById(R.id.linear8);
		thirdCard = (LinearLayout) findViewById(R.id.linear7);
		fourthCard = (LinearLayout) findViewById(R.id.linear6);
		fifthCard = (LinearLayout) findViewById(R.id.linear5);
		sixthCard = (LinearLayout) findViewById(R.id.linear4);
		seventhCard = (LinearLayout) findViewById(R.id.linear3);
		eighthCard = (LinearLayout) findViewById(R.id.linear10);
		infoText = (TextView) findViewById(R.id.textview12);
		creditText = (TextView) findViewById(R.id.textview10);
		contactText = (TextView) findViewById(R.id.textview9);
		licenseText = (TextView) findViewById(R.id.textview8);
		versionText = (TextView) findViewById(R.id.textview7);
		authorText = (TextView) findViewById(R.id.textview6);
		developerText = (TextView) findViewById(R.id.textview5);
		emailText = (TextView) findViewById(R.id.textview4);
		footerText = (TextView) findViewById(R.id.textview11);

		// Firebase is initialized after the views are bound, and nothing else in this activity
		// uses it.
		FirebaseApp.initializeApp(this);

		// Each setTypeface call loads its font file from assets again instead of sharing one
		// Typeface. An asset path that does not exist makes createFromAsset throw while the screen
		// is being created.
		titleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
		headingText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
		subtitleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
		emailText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
		developerText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
		authorText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
		versionText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
		licenseText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
		contactText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
		creditText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
		footerText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
		infoText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);

		// Each card gets its own drawable instance, because a Drawable's bounds and callback
		// belong to the single view it is set on. Sharing one instance would tie the cards'
		// drawing together. The radius of 10 and stroke width of 2 are raw pixels, not dp.
		android.graphics.drawable.GradientDrawable gd = new RoundedBackgroundDrawable();
		gd.setCornerRadius(10);
		gd.setStroke(2, 0xFFECEFF1);
		gd.setColor(Color.WHITE);
		firstCard.setBackground(gd);

		android.graphics.drawable.GradientDrawable gd1 = new RoundedBackgroundDrawable();
		gd1.setCornerRadius(10);
		gd1.setStroke(2, 0xFFECEFF1);
		gd1.setColor(Color.WHITE);
		secondCard.setBackground(gd1);

		android.graphics.drawable.GradientDrawable gd2 = new RoundedBackgroundDrawable();
		gd2.setCornerRadius(10);
		gd2.setStroke(2, 0xFFECEFF1);
		gd2.setColor(Color.WHITE);
		thirdCard.setBackground(gd2);

		android.graphics.drawable.GradientDrawable gd3 = new RoundedBackgroundDrawable();
		gd3.setCornerRadius(10);
		gd3.setStroke(2, 0xFFECEFF1);
		gd3.setColor(Color.WHITE);
		fourthCard.setBackground(gd3);

		android.graphics.drawable.GradientDrawable gd4 = new RoundedBackgroundDrawable();
		gd4.setCornerRadius(10);
		gd4.setStroke(2, 0xFFECEFF1);
		gd4.setColor(Color.WHITE);
		fifthCard.setBackground(gd4);

		android.graphics.drawable.GradientDrawable gd5 = new RoundedBackgroundDrawable();
		gd5.setCornerRadius(10);
		gd5.setStroke(2, 0xFFECEFF1);
		gd5.setColor(Color.WHITE);
		sixthCard.setBackground(gd5);

		android.graphics.drawable.GradientDrawable gd6 = new RoundedBackgroundDrawable();
		gd6.setCornerRadius(10);
		gd6.setStroke(2, 0xFFECEFF1);
		gd6.setColor(Color.WHITE);
		seventhCard.setBackground(gd6);

		android.graphics.drawable.GradientDrawable gd7 = new RoundedBackgroundDrawable();
		gd7.setCornerRadius(10);
		gd7.setStroke(2, 0xFFECEFF1);
		gd7.setColor(Color.WHITE);
		eighthCard.setBackground(gd7);
	}
}
