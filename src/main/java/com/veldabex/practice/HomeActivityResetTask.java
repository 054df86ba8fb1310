/*
 * Timer tasks run on the Timer's own thread, so this one only posts HomeResetTask to
 * HomeActivity's UI thread, where views may be touched.
 */
package com.veldabex.practice;

import java.util.TimerTask;

import app.listeners.HomeResetTask;

/**
 * The back-press timer's task: it hands HomeResetTask to the UI thread.
 */
public final class HomeActivityResetTask extends TimerTask {
	public final HomeActivity activity;

	public HomeActivityResetTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new HomeResetTask(this));
	}
}
