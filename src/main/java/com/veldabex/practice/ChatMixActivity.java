/*
 * Runs a group chat screen backed by the Firebase Realtime Database and Firebase Storage. onCreate
 * binds the views, hands click, long-click and text handlers to listener classes that receive this
 * activity, and attaches child listeners to the messages and users references. Those listeners
 * share state through the public fields, such as messages, senderName, attachmentPath and the
 * editing and loading flags. MessageAdapter renders each message as a bubble aligned by sender.
 * Picked files come back through onActivityResult, which keeps the first path and previews it, and
 * onDestroy detaches the three database listeners.
 */
package com.veldabex.practice;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

import app.listeners.ChatAttachClickListener;
import app.listeners.ChatClearAttachmentListener;
import app.listeners.ChatDownloadLogListener;
import app.listeners.ChatFailureListener;
import app.listeners.ChatInputWatcher;
import app.listeners.ChatMessageClickListener;
import app.listeners.ChatMessageLongClickListener;
import app.listeners.ChatMixDataListener;
import app.listeners.ChatNameListener;
import app.listeners.ChatNoOpSuccessListener;
import app.listeners.ChatSendClickListener;
import app.listeners.ChatSendCompleteListener;
import app.listeners.ChatSuccessListener;
import app.listeners.ChatUploadProgressListener;
import app.listeners.DownloadClickListener;
import toasts.ToastHelper;

public class ChatMixActivity extends AppCompatActivity {

	/**
	 * The view fields are public so the external listener classes can show, hide and fill them.
	 * They are assigned in onCreate before any listener is registered.
	 */
	public ProgressBar loadingProgress;
	public ListView messageList;
	public ShimmerFrameLayout shimmerLayout;
	public FrameLayout attachContainer;
	public ProgressBar sendProgress;
	public ImageView attachIcon;
	public ImageView clearAttachButton;
	public EditText messageInput;
	public ImageView sendButton;
	
	/**
	 * These are created when the activity object is constructed, so they already exist when
	 * onCreate registers listeners on them.
	 */
	public FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
	public DatabaseReference messagesRef = firebaseDatabase.getReference("dbmessag");
	public FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
	public StorageReference storageRef = firebaseStorage.getReference("storagmessag");
	
	/**
	 * Mutable state read and written by the listener classes. attachmentPath stays empty until a
	 * file is picked, and senderName is filled from preferences in setupViews.
	 */
	public String senderName = "";
	public String attachmentPath = "";
	public HashMap<String, Object> pendingMessage = new HashMap<>();
	public String messageKey = "";
	public boolean isEditing = false;
	public boolean isLoading = false;
	public boolean isDownloading = false;
	
	public ChatUploadProgressListener uploadProgressListener;
	public OnProgressListener<FileDownloadTask.TaskSnapshot> downloadProgressListener;
	public ChatSendCompleteListener sendCompleteListener;
	public OnSuccessListener<FileDownloadTask.TaskSnapshot> downloadSuccessListener;
	public ChatNoOpSuccessListener deleteSuccessListener;
	public ChatFailureListener failureListener;
	public ChatChildListener messagesListener;
	public ChatMixDataListener usersListener;
	public ChatNameListener nameListener;
	
	/**
	 * Index of the path kept when several files are picked, so only the first selected file
	 * becomes the attachment.
	 */
	public static final int FIRST_PATH = 0;
	/**
	 * Backing list for MessageAdapter. Each map is one message with the keys message, time and
	 * uid, and optionally email, name, photo and uploadphoto.
	 */
	public ArrayList<HashMap<String, Object>> messages = new ArrayList<>();
	public Calendar calendar = Calendar.getInstance();
	private Intent justIntent = new Intent();
	public SharedPreferences preferences;
	public DatabaseReference usersRef = firebaseDatabase.getReference("users");
	public AlertDialog.Builder dialogBuilder;
	/**
	 * Reused for every pick: it accepts any MIME type and allows multiple selection, so results
	 * may arrive as ClipData.
	 */
	public Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
	public ObjectAnimator animator = new ObjectAnimator();
	private Intent intent = new Intent();
	private Intent i = new Intent();
	
	@Override
	public final void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.chat_mix);
		LinearLayout linear1 = (LinearLayout) findViewById(R.id.linear1);
		LinearLayout linear3 = (LinearLayout) findViewById(R.id.linear3);
		loadingProgress = (ProgressBar) findViewById(R.id.progressbar2);
		LinearLayout linear4 = (LinearLayout) findViewById(R.id.linear4);
		messageList = (ListView) findViewById(R.id.listview1);
		shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer);
		LinearLayout lin = (LinearLayout) findViewById(R.id.lin);
		LinearLayout linear12 = (LinearLayout) findViewById(R.id.linear12);
		LinearLayout linear14 = (LinearLayout) findViewById(R.id.linear14);
		LinearLayout linear19 = (LinearLayout) findViewById(R.id.linear19);
		LinearLayout linear24 = (LinearLayout) findViewById(R.id.linear24);
		LinearLayout linear29 = (LinearLayout) findViewById(R.id.linear29);
		LinearLayout linear11 = (LinearLayout) findViewById(R.id.linear11);
		LinearLayout linear13 = (LinearLayout) findViewById(R.id.linear13);
		LinearLayout linear8 = (LinearLayout) findViewById(R.id.linear8);
		LinearLayout linear15 = (LinearLayout) findViewById(R.id.linear15);
		LinearLayout linear16 = (LinearLayout) findViewById(R.id.linear16);
		LinearLayout linear17 = (LinearLayout) findViewById(R.id.linear17);
		LinearLayout linear18 = (LinearLayout) findViewById(R.id.linear18);
		LinearLayout linear20 = (LinearLayout) findViewById(R.id.linear20);
		LinearLayout linear21 = (LinearLayout) findViewById(R.id.linear21);
		LinearLayout linear22 = (LinearLayout) findViewById(R.id.linear22);
		LinearLayout linear23 = (LinearLayout) findViewById(R.id.linear23);
		LinearLayout linear25 = (LinearLayout) findViewById(R.id.linear25);
		LinearLayout linear26 = (LinearLayout) findViewById(R.id.linear26);
		LinearLayout linear27 = (LinearLayout) findViewById(R.id.linear27);
		LinearLayout linear28 = (LinearLayout) findViewById(R.id.linear28);
		LinearLayout linear30 = (LinearLayout) findViewById(R.id.linear30);
		LinearLayout linear31 = (LinearLayout) findViewById(R.id.linear31);
		LinearLayout linear32 = (LinearLayout) findViewById(R.id.linear32);
		LinearLayout linear33 = (LinearLayout) findViewById(R.id.linear33);
		LinearLayout linear34 = (LinearLayout) findViewById(R.id.linear34);
		LinearLayout linear5 = (LinearLayout) findViewById(R.id.linear5);
		attachContainer = (FrameLayout) findViewById(R.id.linear35);
		LinearLayout linear6 = (LinearLayout) findViewById(R.id.linear6);
		sendProgress = (ProgressBar) findViewById(R.id.progressbar1);
		attachIcon = (ImageView) findViewById(R.id.imageview1);
		clearAttachButton = (ImageView) findViewById(R.id.imageview5);
		messageInput = (EditText) findViewById(R.id.edittext1);
		sendButton = (ImageView) findViewById(R.id.send);
		// The "transfer" preferences supply the stored username that becomes senderName.
		preferences = getSharedPreferences("transfer", Activity.MODE_PRIVATE);
		FirebaseAuth.getInstance();
		pickIntent.setType("*/*");
		pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		dialogBuilder = new AlertDialog.Builder(this);
		// Each listener receives this activity so it can reach the shared fields and views.
		messageList.setOnItemClickListener(new ChatMessageClickListener(this));
		messageList.setOnItemLongClickListener(new ChatMessageLongClickListener(this));
		attachIcon.setOnClickListener(new ChatAttachClickListener(this));
		clearAttachButton.setOnClickListener(new ChatClearAttachmentListener(this));
		messageInput.addTextChangedListener(new ChatInputWatcher(this));
		sendButton.setOnClickListener(new ChatSendClickListener(this));
		
		// Kept in a field so onDestroy can remove this same instance.
		messagesListener = new ChatChildListener(this);
		messagesRef.addChildEventListener(messagesListener);
		
		// Two separate listeners are attached to usersRef, and onDestroy must remove both.
		usersRef.addChildEventListener(usersListener = new ChatMixDataListener(this));
		
		// The upload, download, send and delete callbacks are created once here and reused by the
		// listener classes for each Storage or database task.
		uploadProgressListener = new ChatUploadProgressListener(this);
		downloadProgressListener = new ChatDownloadLogListener();
		sendCompleteListener = new ChatSendCompleteListener(this);
		downloadSuccessListener = new ChatSuccessListener();
		deleteSuccessListener = new ChatNoOpSuccessListener();
		failureListener = new ChatFailureListener();
		
		usersRef.addChildEventListener(nameListener = new ChatNameListener(this));
		
		FirebaseApp.initializeApp(this);

		// setupViews runs now only when neither storage permission is denied. Otherwise the
		// request with code 1000 leads to onRequestPermissionsResult, which calls it, and until
		// then the send button and progress bars keep their layout defaults.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
			setupViews();
		} else {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
	}

	/**
	 * getCount and getItem use the list passed in, while getView reads rows from the activity's
	 * messages field, so the list given to the constructor is expected to be that same list.
	 */
	public final class MessageAdapter extends BaseAdapter {
		public ArrayList<HashMap<String, Object>> data;
		public final ChatMixActivity activity = ChatMixActivity.this;
		
		public MessageAdapter(ArrayList<HashMap<String, Object>> _arr) {
			data = _arr;
		}
		
		@Override
		public final int getCount() {
			return data.size();
		}
		
		@Override
		public final Object getItem(int position) {
			return data.get(position);
		}
		
		@Override
		public final long getItemId(int _index) {
			// The row id is just the position, so ids shift when messages are inserted.
			return _index;
		}
		
		@Override
		public final View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _v2 = _v;
			
			// Recycled rows are reused. Each branch below resets visibility and text, because a
			// recycled row still shows the previous message's state.
			if (_v2 == null){
				_v2 = _inflater.inflate(R.layout.chat, null);
			}
			
			final LinearLayout linear5 = (LinearLayout) _v2.findViewById(R.id.linear5);
			final BubbleLayout linear1 = (BubbleLayout) _v2.findViewById(R.id.linear1);
			final LinearLayout linear3 = (LinearLayout) _v2.findViewById(R.id.linear3);
			final LinearLayout linear2 = (LinearLayout) _v2.findViewById(R.id.linear2);
			final de.hdodenhof.circleimageview.CircleImageView circleimageview1 = (de.hdodenhof.circleimageview.CircleImageView) _v2.findViewById(R.id.circleimageview1);
			final TextView message = (TextView) _v2.findViewById(R.id.message);
			final ProgressBar progressbar2 = (ProgressBar) _v2.findViewById(R.id.progressbar2);
			final CardView cardview1 = (CardView) _v2.findViewById(R.id.cardview1);
			final LinearLayout linear6 = (LinearLayout) _v2.findViewById(R.id.linear6);
			final ImageView imageview3 = (ImageView) _v2.findViewById(R.id.imageview3);
			final TextView name = (TextView) _v2.findViewById(R.id.name);
			final TextView time = (TextView) _v2.findViewById(R.id.time);
			final ImageView imageview1 = (ImageView) _v2.findViewById(R.id.imageview1);
			final TextView textview1 = (TextView) _v2.findViewById(R.id.textview1);
			final FrameLayout download = (FrameLayout) _v2.findViewById(R.id.download);
			final ProgressBar progressbar1 = (ProgressBar) _v2.findViewById(R.id.progressbar1);
			final ImageView imageview2 = (ImageView) _v2.findViewById(R.id.imageview2);
			
			name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
			time.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
			message.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notosans.ttf"), Typeface.NORMAL);
			progressbar1.setVisibility(View.GONE);
			progressbar2.setVisibility(View.INVISIBLE);
			
			// message and time are required: a map missing either key throws when toString is
			// called on null.
			message.setText(messages.get(_position).get("message").toString());
			time.setText(messages.get(_position).get("time").toString());
			if (messages.get(_position).containsKey("email")) {
				// A fixed admin email shows the name Admin and the badge imageview3. Other emails
				// show the stored name, or Anonymous if there is none, and messages with no email
				// show a blank name.
				if (Objects.equals(messages.get(_position).get("email"), "admin@mail.example")) {
					name.setText("Admin");
					imageview3.setVisibility(View.VISIBLE);
				}
				else {
					imageview3.setVisibility(View.GONE);
					if (messages.get(_position).containsKey("name")) {
						name.setText(messages.get(_position).get("name").toString());
					}
					else {
						name.setText("Anonymous");
					}
				}
			} else {
				imageview3.setVisibility(View.GONE);
				name.setText("");
			}
			// Align messages based on sender
			if (String.valueOf(messages.get(_position).get("uid")).equals(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
				linear5.setGravity(Gravity.RIGHT);
				linear1.setArrowDirection(ArrowDirection.RIGHT);
				linear1.setBubbleColor(0xFF6E89FA);
				linear1.requestLayout();
			} else {
				linear5.setGravity(Gravity.LEFT);
				linear1.setArrowDirection(ArrowDirection.LEFT);
				linear1.setBubbleColor(0xFF0D47A1);
				linear1.requestLayout();
			}
			if (messages.get(_position).containsKey("photo")) {
				circleimageview1.setVisibility(View.VISIBLE);
				com.bumptech.glide.Glide.with(getApplicationContext()).load(Uri.parse(messages.get(_position).get("photo").toString())).into(circleimageview1);
			}
			else {
				circleimageview1.setVisibility(View.GONE);
			}
			if (messages.get(_position).containsKey("uploadphoto")) {
				cardview1.setVisibility(View.VISIBLE);
				linear6.setVisibility(View.VISIBLE);
				// The file name shown is the last path segment, parsed twice. getLastPathSegment
				// decodes escapes, so a path ending in chat%2Fpic.jpg first yields chat/pic.jpg
				// and then pic.jpg.
				textview1.setText(Uri.parse(Uri.parse(messages.get(_position).get("uploadphoto").toString()).getLastPathSegment()).getLastPathSegment());
				// Only names ending in .jpg or .png get a Glide preview; every other file shows
				// the documents icon.
				if (Uri.parse(Uri.parse(messages.get(_position).get("uploadphoto").toString()).getLastPathSegment()).getLastPathSegment().endsWith(".jpg") || Uri.parse(Uri.parse(messages.get(_position).get("uploadphoto").toString()).getLastPathSegment()).getLastPathSegment().endsWith(".png")) {
					com.bumptech.glide.Glide.with(getApplicationContext()).load(Uri.parse(messages.get(_position).get("uploadphoto").toString())).into(imageview1);
				}
				else {
					imageview1.setImageResource(R.drawable.documents);
				}
			}
			else {
				cardview1.setVisibility(View.GONE);
				linear6.setVisibility(View.GONE);
			}
			// A new download listener is set on each bind, carrying the current position and this
			// row's two progress bars.
			download.setOnClickListener(new DownloadClickListener(this, download, progressbar1, progressbar2, _position));
			
			return _v2;
		}
	}
	@Override
	public final void onDestroy() {
		// Removes the exact listener instances registered in onCreate so they stop calling into a
		// destroyed activity.
		messagesRef.removeEventListener(messagesListener);
		usersRef.removeEventListener(usersListener);
		usersRef.removeEventListener(nameListener);
		super.onDestroy();
	}
	
	@Override
	public final void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		// 101 is the request code checked for file-picker results.
		if (_requestCode == 101) {
			if (_resultCode == Activity.RESULT_OK) {
				ArrayList<String> _filePath = new ArrayList<>();
				if (_data != null) {
					// A multiple selection returns ClipData, while a single pick returns only
					// getData. Each Uri is converted to a file path by FilePathResolver.
					if (_data.getClipData() != null) {
						for (int _index = 0; _index < _data.getClipData().getItemCount(); _index++) {
							ClipData.Item _item = _data.getClipData().getItemAt(_index);
							_filePath.add(util.FilePathResolver.resolve(getApplicationContext(), _item.getUri()));
						}
					}
					else {
						_filePath.add(util.FilePathResolver.resolve(getApplicationContext(), _data.getData()));
					}
				}
				// Only the first resolved path is kept, so this needs at least one entry.
				attachmentPath = _filePath.get(FIRST_PATH);
				sendButton.setVisibility(View.VISIBLE);
				clearAttachButton.setVisibility(View.VISIBLE);
				// The image decision is made by file extension only.
				if (attachmentPath.endsWith(".png") || attachmentPath.endsWith(".jpg")) {
					ToastHelper.notice(this, "Image picked", Toast.LENGTH_SHORT).show();
					// Downsample large images before showing the preview
					BitmapFactory.Options options = new BitmapFactory.Options();
					int sampleSize = 1;
					// The first decode, with inJustDecodeBounds set, reads only the image
					// dimensions. The sample size then doubles while both half-dimensions divided
					// by it stay at least 1024. For example, a 4000x3000 image gives halves of
					// 2000 and 1500: at 1 both pass, so the size becomes 2, and at 2, 1500/2=750
					// fails, so the image is decoded at 2000x1500.
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(attachmentPath, options);
					int outWidth = options.outWidth;
					int outHeight = options.outHeight;
					if (outHeight > 1024 || outWidth > 1024) {
						int halfHeight = outHeight / 2;
						int halfWidth = outWidth / 2;
						while (halfHeight / sampleSize >= 1024 && halfWidth / sampleSize >= 1024) {
							sampleSize *= 2;
						}
					}
					// The second decode applies the chosen sample size and returns the actual
					// preview bitmap.
					options.inSampleSize = sampleSize;
					options.inJustDecodeBounds = false;
					attachIcon.setImageBitmap(BitmapFactory.decodeFile(attachmentPath, options));
				}
				else {
					ToastHelper.notice(this, "File attached", Toast.LENGTH_SHORT).show();
					attachIcon.setImageResource(R.drawable.info_3);
				}
			}
		}
	}
	
	
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// setupViews is called for this request code whatever the grant results are, so the screen
		// is configured either way.
		if (requestCode == 1000) {
			setupViews();
		}
	}
	
	public final void setupViews() {
		// New rows always scroll into view, and the list fills from the bottom up.
		messageList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		messageList.setStackFromBottom(true);
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
			try{
				Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
				m.invoke(null);
			}catch(Exception e){
			}
		}
		// Setup send button as hidden by default
		sendButton.setVisibility(View.GONE);
		
		// Setup message input style
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		// A light grey fill with a 25 px corner radius gives the input a rounded pill shape.
		gd.setColor(Color.parseColor("#EEEEEE"));
		gd.setCornerRadius(25);
		messageInput.setBackground(gd);
		messageInput.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/notosans.ttf"), Typeface.NORMAL);
		
		// Hide progress bars initially
		sendProgress.setVisibility(View.GONE);
		// INVISIBLE keeps the bar's space in the layout, unlike the GONE used for sendProgress.
		loadingProgress.setVisibility(View.INVISIBLE);
		
		// Hide clear attachment button initially
		clearAttachButton.setVisibility(View.INVISIBLE);
		
		// Set sender name from preferences if available
		if (!preferences.getString("username", "").equals("")) {
			senderName = preferences.getString("username", "");
		}
	}
}
