/*
 * Runs a form for uploading a picked file along with a name, an id and two audience checkboxes.
 * onCreate finds the views, prepares a multi-select file picker intent, shows the id field only
 * for two specific account emails, wires the click listeners and creates the upload listeners kept
 * in fields. If storage permissions are missing, it requests them and defers initViews until the
 * answer arrives; otherwise initViews runs at once, styling the views and querying the "pending"
 * node once. onActivityResult records the first picked file's path and name.
 */
package com.veldabex.practice;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import util.FilePathResolver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import app.listeners.UploadButtonClickListener;
import app.listeners.UploadCompleteListener;
import app.listeners.PendingUploadProgressListener;
import app.listeners.UploadNoOpCompleteListener;
import app.listeners.SelectLearnersListener;
import app.listeners.SelectTeachersListener;
import app.listeners.PickFileClickListener;
import app.listeners.ExamsUploadProgressListener;
import app.listeners.ExamsUploadCompleteListener;
import app.listeners.BooksUploadProgressListener;
import app.listeners.RoundedBackgroundDrawable;
import app.listeners.OpenDownloadListener;

public class UploadActivity extends AppCompatActivity {
	
	/**
	 * Index of the path that is kept when several files are picked, so only the first selection is
	 * used.
	 */
	public static final int FIRST_PATH = 0;
	
	
	public TextView textView1, textView2, textView5, textView3, idView;
	public RecyclerView recyclerView;
	public EditText nameInput, idInput;
	public Button submitButton;
	public CheckBox learnersCheckBox, teachersCheckBox;
	public LinearLayout uploadButtonLayout;
	public ProgressBar progressBar;
	public ImageView checkIcon;
	
	/**
	 * Set to 1 once a file has been picked; it starts at 0.
	 */
	public double selectedFlag = 0;
	public HashMap<String,Object> formData = new HashMap<>();
	/**
	 * Filled by onActivityResult; fileName is the last path segment of fileUri.
	 */
	public String fileUri = "", fileName = "";
	public ArrayList<HashMap<String,Object>> subjects = new ArrayList<>();
	public ExamsUploadProgressListener examsProgressListener;
	public ExamsUploadCompleteListener examsCompleteListener;
	public BooksUploadProgressListener booksProgressListener;
	public UploadCompleteListener uploadCompleteListener;
	public PendingUploadProgressListener pendingProgressListener;
	public UploadNoOpCompleteListener noOpCompleteListener;
	
	public SharedPreferences transferPrefs;
	
	/**
	 * The database and storage references are fixed at construction and point at the named
	 * top-level nodes.
	 */
	public final DatabaseReference pendingRef = FirebaseDatabase.getInstance().getReference("pending");
	
	public final DatabaseReference eczRef = FirebaseDatabase.getInstance().getReference("ecz");
	
	public final StorageReference examsRef = FirebaseStorage.getInstance().getReference("exams");
	
	public final StorageReference booksRef = FirebaseStorage.getInstance().getReference("books");
	
	public final DatabaseReference booksDbRef = FirebaseDatabase.getInstance().getReference("books");
	
	public final StorageReference pendRef = FirebaseStorage.getInstance().getReference("pend");
	
	/**
	 * Intent for opening a content picker; onCreate sets it to accept any MIME type and allow
	 * several selections.
	 */
	public final Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
	
	public Calendar calendar = Calendar.getInstance();
	
	public final Intent resultIntent = new Intent();
	
	/**
	 * Needs every view field assigned by onCreate first; it runs either directly from onCreate or
	 * after the permission answer.
	 */
	public void initViews() {
		progressBar.setVisibility(View.GONE);
		submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
		textView1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
		textView2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
		nameInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
		textView3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
		textView5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
		idView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
		idInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
		learnersCheckBox.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
		// setColor takes packed ARGB, so the leading FF makes the submit button's background fully
		// opaque.
		GradientDrawable submitBackground = new RoundedBackgroundDrawable();
		submitBackground.setCornerRadius(10);
		submitBackground.setColor(0xFF0D47A1);
		
		submitButton.setBackground(submitBackground);
		teachersCheckBox.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
		// The recycler view needs a layout manager before any adapter can lay out rows.
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Reads the "pending" node once, and the handler receives this activity.
		pendingRef.addListenerForSingleValueEvent(new UploadResponseHandler(this));
		
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results with request code 101 are handled; any other code is ignored.
		if (requestCode == 101) {
			
			if (resultCode == Activity.RESULT_OK) {
				ArrayList<String> selectedPaths = new ArrayList<>();
				String resultPath = null;
				// A multi-selection arrives as ClipData with one item per file, while a single
				// pick arrives through data.getData(). FilePathResolver turns each URI into a
				// path.
				if (data != null) { if (data.getClipData() != null) { for ( int i = 0; i < data.getClipData().getItemCount(); i++) { ClipData.Item item = data.getClipData().getItemAt(i); resultPath = FilePathResolver.resolve(getApplicationContext(), item.getUri()); selectedPaths.add(resultPath); }} else { 
						resultPath = FilePathResolver.resolve(getApplicationContext(), data.getData());
						selectedPaths.add(resultPath); }}
				selectedFlag = 1;
				// With three files picked, only the path at index 0 is kept. fileName is the text
				// after the last slash, so a path ending in notes.pdf gives notes.pdf.
				fileUri = selectedPaths.get(FIRST_PATH);fileName = Uri.parse(fileUri).getLastPathSegment();
				// The check icon shows that a file is ready.
				checkIcon.setImageResource(R.drawable.checked);
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload);
		ScrollView vscroll1 = (ScrollView)findViewById(R.id.vscroll1);
		LinearLayout linear1 = (LinearLayout)findViewById(R.id.linear1);
		textView1 = (TextView)findViewById(R.id.textview1);
		CardView cardview1 = (CardView)findViewById(R.id.cardview1);
		TextView textview4 = (TextView)findViewById(R.id.textview4);
		recyclerView = (RecyclerView)findViewById(R.id.recyclerview1);
		LinearLayout linear2 = (LinearLayout)findViewById(R.id.linear2);
		textView2 = (TextView)findViewById(R.id.textview2);
		nameInput = (EditText)findViewById(R.id.edittext1);
		idInput = (EditText)findViewById(R.id.edittext2);
		textView5 = (TextView)findViewById(R.id.textview5);
		LinearLayout linear4 = (LinearLayout)findViewById(R.id.linear4);
		textView3 = (TextView)findViewById(R.id.textview3);
		CardView cardview2 = (CardView)findViewById(R.id.cardview2);
		submitButton = (Button)findViewById(R.id.button1);
		learnersCheckBox = (CheckBox)findViewById(R.id.checkbox1);
		teachersCheckBox = (CheckBox)findViewById(R.id.checkbox2);
		uploadButtonLayout = (LinearLayout)findViewById(R.id.linear3);
		idView = (TextView)findViewById(R.id.id);
		progressBar = (ProgressBar)findViewById(R.id.progressbar1);
		checkIcon = (ImageView)findViewById(R.id.imageview1);
		pickIntent.setType("*/*");
		pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		transferPrefs = getSharedPreferences("transfer", Context.MODE_PRIVATE);
		// Only the two listed account emails see the id label and field. Every other signed-in
		// user has them set to GONE, so they take no space.
		if (FirebaseAuth.getInstance().getCurrentUser().getEmail().equals("uploader.one@mail.example") || 
		FirebaseAuth.getInstance().getCurrentUser().getEmail().equals("uploader.two@mail.example")) {
			idView.setVisibility(View.VISIBLE);
			idInput.setVisibility(View.VISIBLE);
		} else {
			idView.setVisibility(View.GONE);
			idInput.setVisibility(View.GONE);
		}
		
		submitButton.setOnClickListener(new UploadButtonClickListener(this));
		learnersCheckBox.setOnClickListener(new SelectLearnersListener(this));
		teachersCheckBox.setOnClickListener(new SelectTeachersListener(this));
		
		uploadButtonLayout.setOnClickListener(new PickFileClickListener(this));
		// These listeners are built once per activity and stored in fields; only
		// UploadCompleteListener and ExamsUploadCompleteListener receive this activity.
		examsProgressListener = new ExamsUploadProgressListener();
		examsCompleteListener = new ExamsUploadCompleteListener(this);
		booksProgressListener = new BooksUploadProgressListener();
		uploadCompleteListener = new UploadCompleteListener(this);
		pendingProgressListener = new PendingUploadProgressListener();
		noOpCompleteListener = new UploadNoOpCompleteListener();
		FirebaseApp.initializeApp(this);
		// If either storage permission is denied, both are requested with code 1000, and initViews
		// waits for the answer.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_DENIED ||
		ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
			} else {
			initViews();
		}
		
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 1000) {
			// initViews runs once the answer to request 1000 arrives and does not check
			// grantResults, so the form is set up whether or not access was granted.
			initViews();
		}
	}
	
	
	/**
	 * Recycler adapter for subject rows. The row count comes from items, while each row's label is
	 * read from the activity's subjects list at the same position.
	 */
	public final class SubjectAdapter extends RecyclerView.Adapter {
		
		public ArrayList<HashMap<String, Object>> items;
		/**
		 * Same object as the enclosing UploadActivity.
		 */
		public final UploadActivity owner = UploadActivity.this;
		
		public SubjectAdapter(ArrayList<HashMap<String, Object>> _arr) {
			items = _arr;
		}
		
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _i) {
			// Inflating with a null parent drops the layout's root parameters, so full-width,
			// wrap-height parameters are set by hand.
			View _view = ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.subject, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_view.setLayoutParams(_lp);
			return new SubjectViewHolder(_view);
		}
		
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			LinearLayout linear1 = (LinearLayout)_view.findViewById(R.id.linear1);
			ImageView imageview1 = (ImageView)_view.findViewById(R.id.imageview1);
			TextView textview1 = (TextView)_view.findViewById(R.id.textview1);
			
			// The parameters are applied again on every bind, so a recycled row keeps its full
			// width.
			_view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
			// The label is the "name" value of the subject at this position, turned into text.
			textview1.setText(subjects.get(_position).get("name").toString());
			// The click listener gets the adapter, the row position and the row's image view.
			linear1.setOnClickListener(new OpenDownloadListener(this, _position, imageview1));
		}
		
		@Override
		public int getItemCount() {
			// The count follows the list given to the constructor.
			return items.size();
		}
		
		/**
		 * The holder adds nothing, so onBindViewHolder looks up each row's views again.
		 */
		public final class SubjectViewHolder extends RecyclerView.ViewHolder {
			public SubjectViewHolder(View v) {
				super(v);
			}
		}
	}
}
