package com.veldabex.practice.utils;

import android.app.Application;

import ads.AdsInitListener;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.core.DatabaseConfig;
import com.onesignal.OneSignal;

import t7.e_2;

/**
 * Setup runs once per process, before any activity is created.
 */
public class FirebaseHandler extends Application {
    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        OneSignal.y(this);
        OneSignal.O("YOUR_ONESIGNAL_APP_ID");
        e_2.i(this);
        // turn on offline persistence; this must happen before the database is used
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // Both locks are held, so no other thread can use the database or its config between the
        // check and the write.
        synchronized (database) {
            if (database.c != null) {
                // A throw here aborts application start, so nothing may touch FirebaseDatabase
                // earlier in the process.
                throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
            }
            DatabaseConfig config = database.b;
            synchronized (config) {
                if (config.j) {
                    throw new DatabaseException("Modifications to DatabaseConfig objects must occur before they are in use");
                }
                config.h = true;
            }
        }
        MobileAds.initialize(this, new AdsInitListener(this));


    }
}
