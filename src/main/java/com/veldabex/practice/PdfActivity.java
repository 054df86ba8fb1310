/*
 * Shows a PDF whose path and name come from the "transfer" shared preferences, then loads an
 * adaptive banner ad below it. onCreate opens the preferences before init builds the viewer,
 * because init reads them. The viewer then calls back into loadComplete, which logs the outline
 * through the recursive logOutline, and into onPageChanged, which records the current page. The
 * pause, resume and destroy hooks pass those lifecycle steps on to the banner.
 */
package com.veldabex.practice;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.List;

/**
 * Viewer screen that is handed to the configurator as two listeners (page change and load), so both
 * interfaces must stay implemented.
 */
public class PdfActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener {

	public PDFView pdfView;
	/**
	 * init reads this once as the starting page; onPageChanged overwrites it afterwards.
	 */
	public Integer pageNumber = 0;
	public String logTag = "PdfActivity", fileName;
	
	public SharedPreferences prefs;
	
	public AdView adView;
	
	// Logs the outline tree, adding one "-" to the prefix per nesting level
	public void logOutline(String indent, List<PdfDocument.Bookmark> outline) {
        for (PdfDocument.Bookmark bookmark : outline) {
            // For a top-level bookmark titled Intro on page index 3, with the starting prefix "-",
            // this logs "- Intro, p 3".
            Log.e(logTag, String.format("%s %s, p %d", indent, bookmark.getTitle(), bookmark.getPageIdx()));
            if (!bookmark.getChildren().isEmpty()) { 
				logOutline(indent + "-", bookmark.getChildren());
			}
        }
    }
	
	public void init() {
		pdfView = (PDFView)findViewById(R.id.pdfView);
		
		int id = getIntent().getIntExtra("position", -1);
		
		fileName = prefs.getString("name","");
		
		PDFView.Configurator configurator = pdfView.fromFile(new File(prefs.getString("path", "")));
		// Every configurator call must come before load(), which starts reading the file with the
		// options set so far.
		configurator.defaultPage(pageNumber);
		configurator.enableSwipe(true);
		configurator.swipeHorizontal(false);
		configurator.onLoad(this);
		configurator.enableAnnotationRendering(true);
		configurator.onPageChange(this);
		configurator.scrollHandle(new DefaultScrollHandle(this));
		configurator.load();

	}
	
	/**
	 * The document is open: its outline goes to the log.
	 */
	@Override
	public void loadComplete(int nbPages) {
		Log.d(logTag, "loaded " + nbPages + " pages");
		logOutline("-", pdfView.getTableOfContents());
	}
	
	/**
	 * Keeps the page on screen.
	 */
	@Override
	public void onPageChanged(int page, int pageCount) {
		pageNumber = page;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdf);
		// This must be set before init(), which reads "path" and "name" from these preferences.
		prefs = getSharedPreferences("transfer", android.content.Context.MODE_PRIVATE);
		init();

		FrameLayout adContainerView = (FrameLayout)findViewById(R.id.ad_view_container);

		adView = new AdView(this);
		adView.setAdUnitId("YOUR_AD_UNIT_ID");
		adContainerView.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Converts pixels to density-independent units: 1080 pixels at density 2.625 gives 411
		// after truncation.
		int adWidth = (int) (widthPixels / density);

		// The adaptive banner height is chosen for this width in the current orientation.
		com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
		adView.setAdSize(adSize);
		adView.loadAd(adRequest);
	}
	
	@Override
	public void onPause() {
		
		if (adView != null) {
			// The banner is paused before the activity's own pause, and it is resumed only after
			// super.onResume.
			adView.pause();
		}
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	
	}
	
	@Override
	public void onDestroy() {
		if (adView != null) {
			// Destroying the banner before super.onDestroy releases it while the activity still
			// exists.
			adView.destroy();
		}
		super.onDestroy();
	}
	
}
