/*
 * Splash screen that makes sure both storage read and write permissions have been asked for, then
 * schedules MainActivityDelayTask two seconds later. The timer is cancelled on destroy, and back
 * presses are ignored.
 */
package com.veldabex.practice;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseApp;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
	
	public final Timer timer = new Timer();
	public final Intent launchIntent = new Intent();
	
	public TextView textview1;
	
	@Override
	public final void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		
		textview1 = findViewById(R.id.textview1);
		FirebaseApp.initializeApp(this);
		
		// If either permission is denied, both are requested with code 1000.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}else {
			startSplashTimer();
		}
	}
	
	/**
	 * Called from onCreate when both permissions are already held, or from the permission result;
	 * the delay is 2000 ms.
	 */
	public final void startSplashTimer() {
		textview1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
		TimerTask tt = new MainActivityDelayTask(this);
		timer.schedule(tt, 2000);
	}
	
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Any answer to request 1000, granted or denied, starts the splash timer; grantResults is
		// not checked.
		if (requestCode == 1000) {
			startSplashTimer();
		}
	}
	
	@Override
	public final void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
	
	/**
	 * Empty body with no super call, so the back button does nothing on this screen.
	 */
	@Override
	public final void onBackPressed() {
		
	}
}
