/*
 * Loads an app-open ad and shows it when the app as a whole comes to the foreground. Activity
 * callbacks keep currentActivity set to the activity that last started or resumed. The process
 * ON_START event calls onStart, which shows a fresh cached ad if none is on screen and otherwise
 * requests one. loadAd stores the ad with its load time, and isAdAvailable uses that time to
 * expire it.
 */
package com.veldabex.practice.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import ads.AppOpenAdCallback;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static and only read here; while true, onStart takes the loadAd branch instead of showing.
     */
    public static boolean isShowingAd = false;
    public final FirebaseHandler application;
    public Activity currentActivity;
    public AppOpenAd ad = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Milliseconds since the epoch at which ad was loaded; 0 until the first load.
     */
    public long loadTime = 0;

    public AppOpenManager(FirebaseHandler myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // A fresh cached ad is kept, and no new request is made.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                        ad = appOpenAd;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }

                };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                application, "YOUR_APP_OPEN_AD_UNIT_ID", request, 1, loadCallback);
    }

    /**
     * Example: loaded at time 0 and checked at 14,399,999 ms gives true, but at 14,400,000 ms
     * gives false, because the comparison is strict.
     */
    public boolean isAdAvailable() {
        // a loaded ad is only used within four hours
        return ad != null && (new Date()).getTime() - loadTime < (long) 1000 * 3600 * 4;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Any destroyed activity clears the field; the next start or resume sets it again.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new AppOpenAdCallback(this);
            ad.setFullScreenContentCallback(fullScreenContentCallback);
            // Shown over whichever activity last started or resumed.
            ad.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // No fresh ad, or one is already showing; loadAd returns at once if a fresh ad is
            // still cached.
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }
}
