package com.veldabex.practice;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.listeners.DownloadButtonClickListener;
import app.listeners.StartDownloadClickListener;
import callback.DownloadUi;
import manager.DownloadManager;
import model.DownloadException;
import model.DownloadTask;
import toasts.ToastHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.ixuea.android.downloader.DownloadService;

import java.io.File;
import java.util.List;

public class DownloadActivity extends AppCompatActivity {
	
	public DownloadManager downloadManager;
	public DownloadTask downloadTask;
	public SharedPreferences transfer;
	
	{
		// This runs on every construction, before onCreate, and the returned references are not
		// kept.
		FirebaseDatabase firebase = FirebaseDatabase.getInstance();
		FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
		new Intent();
		// storage and database references
		firebaseStorage.getReference("books");
		firebaseStorage.getReference("exams");
		firebase.getReference("users");
	}
	
	public String path = "";
	public String localPath = "";
	public String name = "";
	public String file_path = "";
	public boolean opening = false;

	public TextView nameText;
	public TextView sizeText;
	public Button button1;
	public Button button2;
	public ProgressBar openProgress;
	public ProgressBar downloadProgress;

	public String dataPath;

	public final Intent serviceIntent = new Intent();

	public AdView adView;
	public FrameLayout adContainer;
	public boolean granted = false;
	public InterstitialAd interstitialAd;

	public final String logTag = "DownloadActivity";

	public boolean ready = false;

	@Override
	public final void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.download);
		initialize();
		initializeLogic();
	}
	
	private void initialize () {
		LinearLayout linear4 = (LinearLayout) findViewById(R.id.linear4);
		CardView cardview1 = (CardView) findViewById(R.id.cardview1);
		nameText = (TextView) findViewById(R.id.textview1);
		sizeText = (TextView) findViewById(R.id.textview2);
		TextView textview3 = (TextView) findViewById(R.id.textview3);
		LottieAnimationView lottie2 = (LottieAnimationView) findViewById(R.id.lottie2);
		button2 = (Button) findViewById(R.id.button2);
		openProgress = (ProgressBar) findViewById(R.id.progressbar1);
		button1 = (Button) findViewById(R.id.button1);
		downloadProgress = (ProgressBar) findViewById(R.id.progressbar2);

		ImageView imageview3 = (ImageView) findViewById(R.id.imageview3);
		ImageView imageview2 = (ImageView) findViewById(R.id.imageview2);

		transfer = getSharedPreferences("transfer", Activity.MODE_PRIVATE);
		button1.setOnClickListener(new DownloadButtonClickListener(this));

		button2.setOnClickListener(new StartDownloadClickListener(this));

	}
	
	private void initializeLogic () {
		FirebaseApp.initializeApp(this);
		// A light status bar icon colour exists only from API 23.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		// This covers API 22 and up; setStatusBarColor itself needs API 21.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// Removing any '#' and adding one back yields "#FFFFFF", which is white.
			window.setStatusBarColor(Color.parseColor("#"+"#FFFFFF".replace("#", "")));
			window.setNavigationBarColor(Color.parseColor("#"+"#FFFFFF".replace("#", "")));
		}
		button2.setElevation(8);
		button1.setElevation(8);
		openProgress.setVisibility(View.INVISIBLE);
		downloadProgress.setVisibility(View.INVISIBLE);

		GradientDrawable button1Background = new GradientDrawable();
		button1Background.setCornerRadius(10);
		button1Background.setColor(0xFF0D47A1);
		button1.setBackground(button1Background);
		GradientDrawable button2Background = new GradientDrawable();
		button2Background.setCornerRadius(10);
		button2Background.setColor(0xFF4CAF50);
		button2.setBackground(button2Background);

		nameText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
		sizeText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
		button2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
		button1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
		nameText.setText(transfer.getString("name", "")
				.replace("_", " "));
		// An empty or missing "size" hides the size line instead of showing a blank.
		if (transfer.getString("size", "").equals("")) {
			sizeText.setVisibility(View.GONE);
		}
		else {
			sizeText.setText(transfer.getString("size", ""));
		}

		path = transfer.getString("book", "");

		name = transfer.getString("name", "")
				.replace("_", " ");
		// Spaces replace underscores in the name, so these paths use the same display name shown
		// in nameText.
		localPath = getExternalFilesDir(null).getAbsolutePath().concat("/".concat(name));
		file_path = "/storage/emulated/0/Download/".concat(name);

		//path of the data file in app storage
		dataPath = getExternalFilesDir(null)
				.getAbsolutePath()
				.concat("/")
				.concat("data")
				.concat("/")
				.concat(name);

		// Check if DownloadService is running.
		// 检查DownloadService是否运行
		boolean isRunning = false;
		// Get ActivityManager and set Max = Integer.MAX_VALUE
		// 获取 ActivityManager 并设置最大Integer.MAX_VALUE
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// Get the ActivityManager service and set the maximum value to Integer.MAX_VALUE
		// 获取ActivityManager服务并将最大值设置为Integer.MAX_VALUE
		List<ActivityManager.RunningServiceInfo> serviceList = manager.getRunningServices(Integer.MAX_VALUE);

		// On API 26 and later getRunningServices lists only this app's own services, which is
		// enough here because DownloadService belongs to this app.
		if (serviceList != null && !(serviceList.size() == 0)) {
			// Loop through the service name one by one and verify that our service is in the current ActivityManager
			// 循环逐个获取服务名称，并验证当前ActivityManager中是否拥有我们的服务
			for (int i = 0; i < serviceList.size(); i++) {
				if (serviceList.get(i).service.getClassName().equals(DownloadService.class.getName())) {
					isRunning = true;
					break;
				}
			}
		}

		if (!isRunning) {
			//  Start the download service
			// 开启下载服务
			startService(new Intent(this, DownloadService.class));
		}

		// Reuses the one shared manager in DownloadManager.instance when the service has not
		// published one yet.
		// The class lock keeps two callers from each creating an instance.
		if (null == DownloadService.downloadManager) {
			// Create the shared download manager if the service has not set one yet
			synchronized (DownloadManager.class) {
				if (null == DownloadManager.instance) {
					DownloadManager.instance = new DownloadManager(this);
				}
			}
			DownloadService.downloadManager = DownloadManager.instance;
		}

		//to initialize download manager
		downloadManager = DownloadService.downloadManager;
		File itemFile = new File(localPath);

		String book = path;
		final String pt = itemFile.getAbsolutePath();

		// Create a download task
		// 创建一个下载任务
		final DownloadTask task = new DownloadTask();
		// Unique request address
		// 唯一的请求地址
		String uri = book;
		// An empty "book" preference makes onCreate throw, so whoever starts this activity must
		// store it first.
		if (TextUtils.isEmpty(uri)) {throw new DownloadException("uri cannot be null.");}
		task.uri = uri;
		// The local address where the file is to be downloaded
		// 要下载文件的本地地址
		String path = pt;
		// The target is getExternalFilesDir plus the display name. For example, a name of
		// "my_book.pdf" downloads to ".../my book.pdf".
		if (TextUtils.isEmpty(path)) {throw new DownloadException("path cannot be null.");}
		task.path = path;

		// without a given value, the uri is used
		if (TextUtils.isEmpty(null)) {task.key = uri;} else {task.key = null;}
		// Keep the task until the download is started
		downloadTask = task;

		// admobs ad
		adContainer = findViewById(R.id.ad_view_container);
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adContainer.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		AdSize adSize = getAdSize();
		adView.setAdSize(adSize);

		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		//interstitial admobs
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", interstitialRequest,
				new AdLoadCallback());

		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());

	}


	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 1000:{
				// The stored granted flag picks the mode, not grantResults. Request codes other
				// than 1000 are ignored.
				this.opening = granted;
				startDownload();
			}
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public final void onPause() {
		// The ad is paused before the activity pauses.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	/**
	 * Called before the activity is destroyed.
	 */
	@Override
	public final void onDestroy() {
		// The ad is destroyed before the activity's own teardown.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * opening chooses which progress bar and button show progress: openProgress and button2 when
	 * opening, downloadProgress and button1 when downloading.
	 */
	public final void startDownload() {
		if (opening){
			openProgress.setVisibility(View.VISIBLE);
			button2.setText("Loading...");
			ToastHelper.notice(this, "Opening please wait...", Toast.LENGTH_SHORT).show();
		}else {
			downloadProgress.setVisibility(View.VISIBLE);
			button1.setText("DOWNLOADING...");
			ToastHelper.notice(this, "Downloading...", Toast.LENGTH_SHORT).show();
		}

		// Each call replaces the task's listener, and the same downloadTask object is submitted
		// again.
		downloadTask.ui = new UiBinding();
		// Submitted to the queue
		// 提交到队列中
		downloadManager.taskList.add(downloadTask);
		// The task goes into downloadManager.taskList before download() is called on it.
		downloadManager.download(downloadTask);
	}

	private AdSize getAdSize() {
		// Determine the screen width (less decorations) to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Converts pixels to dp. For example, 1080 px at density 2.75 gives 392 dp.
		int adWidth = (int) (widthPixels / density);

		// Now that we have the ad width, ask AdMob for a properly sized adaptive banner ad.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	/**
	 * Opens the downloaded file (localPath) in an outside app.
	 */
	public final void openFile() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		File file = new File(this.localPath);
		Uri data = Uri.fromFile(file);
		String extension = MimeTypeMap.getFileExtensionFromUrl(data.toString());
		String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		// getFileExtensionFromUrl returns an empty string when the name has no extension.
		if (extension.equalsIgnoreCase("") || mimeType == null) {
			// if there is no extension or there is no definite mimetype, still try to open the file
			intent.setDataAndType(Uri.fromFile(file), "text/*");
		} else {
			intent.setDataAndType(Uri.fromFile(file), mimeType);
		}
		// custom message for the intent
		startActivity(Intent.createChooser(intent, "Choose an Application:"));
	}

	/**
	 * The interstitial's load callback; the loaded ad is kept for after a download.
	 */
	public final class AdLoadCallback extends InterstitialAdLoadCallback {
		public final DownloadActivity activity = DownloadActivity.this;

		@Override
		public void onAdLoaded(InterstitialAd ads) {
			// The interstitialAd reference will be null until
			// an ad is loaded.
			interstitialAd = ads;
			Log.i(logTag, "onAdLoaded");
			// Here this is the load callback, not the activity.
			interstitialAd.setFullScreenContentCallback(new AdCallback(this));
		}

		@Override
		public void onAdFailedToLoad(LoadAdError loadAdError) {
			// A failed load leaves interstitialAd null, so it must be null-checked
			// before show.
			interstitialAd = null;
		}
	}

	/**
	 * Ties a download task to this screen; DownloadHandler shows the task's states here.
	 */
	public final class UiBinding implements DownloadUi {
		public final DownloadActivity activity = DownloadActivity.this;
	}
}
