/*
 * Screen that only inflates the policy layout when created; it keeps no state and handles no
 * input.
 */
package com.veldabex.practice;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's privacy policy.
 */
public class PolicyActivity extends AppCompatActivity {

	@Override
	public final void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.policy);
	}
}
