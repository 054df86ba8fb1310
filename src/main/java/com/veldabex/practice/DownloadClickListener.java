/*
 * Handles a tap on a subject row by writing that row's name, book and optional size, plus a
 * "learner" type, into transferPrefs. It then opens DownloadActivity with a shared-element
 * transition that starts from the row's image. All preference writes finish before the new
 * activity is started.
 */
package com.veldabex.practice;

import android.app.ActivityOptions;
import android.view.View;
import android.widget.ImageView;

import prefs.PreferenceHelper;

public final class DownloadClickListener implements View.OnClickListener {
    public final int position;
    public final ListActivity.Recyclerview1Adapter adapter;
    public final ImageView imageView;

    public DownloadClickListener(ListActivity.Recyclerview1Adapter adapter, int position, ImageView imageView) {
        this.adapter = adapter;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {

        // commit writes synchronously, so this value is stored before the activity below starts.
        adapter.activity.transferPrefs.edit().putString("type", "learner").commit();

        PreferenceHelper.putMapValue(adapter.activity.subjects.get(position), "name", adapter.activity.transferPrefs.edit(), "name");
        PreferenceHelper.putMapValue(adapter.activity.subjects.get(position), "book", adapter.activity.transferPrefs.edit(), "book");
        if (adapter.activity.subjects.get(position).containsKey("size")) {
            PreferenceHelper.putMapValue(adapter.activity.subjects.get(position), "size", adapter.activity.transferPrefs.edit(), "size");
        } else {
            // A subject without a size clears any size left from an earlier tap, so no stale value
            // stays behind.
            adapter.activity.transferPrefs.edit().remove("size").commit();
        }
        adapter.activity.launchIntent.setClass(adapter.activity.getApplicationContext(), DownloadActivity.class);
        String TRANSITION_NAME = "crn";
        // The same name is passed to makeSceneTransitionAnimation, which pairs this image with the
        // matching element on the opened screen.
        imageView.setTransitionName(TRANSITION_NAME);
        adapter.activity.startActivity(adapter.activity.launchIntent, ActivityOptions.makeSceneTransitionAnimation(adapter.activity,
                imageView, TRANSITION_NAME).toBundle());
    }
}
