/*
 * Timer tasks run on the Timer's own thread, so this one only posts MainSplashTask to
 * MainActivity's UI thread, where views may be touched.
 */
package com.veldabex.practice;

import java.util.TimerTask;

import app.listeners.MainSplashTask;

/**
 * The splash timer's task: it hands MainSplashTask to the UI thread.
 */
public final class MainActivityDelayTask extends TimerTask {
	public final MainActivity activity;

	public MainActivityDelayTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new MainSplashTask(this));
	}
}
