/*
 * Application subclass that, at process start, sets up push messaging, Firebase with offline
 * database persistence, and mobile ads. It then creates the AppOpenManager, whose constructor
 * registers it for activity and process lifecycle events.
 */
package com.veldabex.practice.utils;

import android.app.Application;

import ads.AdsInitListener;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;
import com.onesignal.OneSignal;

public class FirebaseHandler extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();


        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        FirebaseApp.initializeApp(this);
        // turn on offline persistence; this must happen before the database is used
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        database.setPersistenceEnabled(true);
        MobileAds.initialize(this, new AdsInitListener(this));
        // Created after MobileAds.initialize is called and kept in a field for the life of the
        // app.
        appOpenManager = new AppOpenManager(this);


    }
}
