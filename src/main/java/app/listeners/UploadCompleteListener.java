/*
 * Finishes an upload once the download-URL task completes. On failure, it shows the error and
 * hides the progress bar. On success, it builds a record with id, URL, date, a zero download
 * count, name and size. It pushes that record under the pending node for ordinary users, or under
 * the books node for the two admin accounts.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.veldabex.practice.R;
import com.veldabex.practice.UploadActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import toasts.ToastHelper;

public final class UploadCompleteListener implements OnCompleteListener {
    public final UploadActivity activity;

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            ToastHelper.failure(activity, task.getException().getMessage()).show();
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // The result is the Uri from getDownloadUrl, stored as a string under book.
        String downloadUrl = ((Uri) task.getResult()).toString();
        activity.calendar = Calendar.getInstance();
        (activity.formData = new HashMap<>()).put("id", activity.idInput.getText().toString());
        activity.formData.put("book", downloadUrl);
        // The date is formatted as day/month/four-digit year.
        activity.formData.put("date", new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(activity.calendar.getTime()));
        activity.formData.put("downloads", "0");
        activity.formData.put("name", activity.nameInput.getText().toString());
        HashMap<String, Object> formData = activity.formData;
        String filePath = activity.fileUri;
        // The size is the byte length divided by 1024 with the fraction cut off: a 5000-byte file
        // gives 4.88, stored as 4kb.
        formData.put("size", String.valueOf((long) (new File(filePath).length() / 1024.0)).concat("kb"));
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        Objects.requireNonNull(user);
        String email = user.getEmail();
        Objects.requireNonNull(email);
        if (!email.equals("admin.one@mail.example")
                && !Objects.equals(FirebaseAuth.getInstance().getCurrentUser().getEmail(), "admin.two@mail.example")) {
            // push creates a new child key, so every upload adds a separate record and never
            // overwrites an earlier one.
            activity.pendingRef.push().updateChildren(activity.formData);
            ToastHelper.success(activity, "File sent to Admin", Toast.LENGTH_SHORT).show();
        } else {
            // Admin uploads are written straight to the books node and never pass through the
            // pending node.
            activity.booksDbRef.push().updateChildren(activity.formData);
            ToastHelper.success(activity, "File Uploaded successfully", Toast.LENGTH_SHORT).show();
        }
        // The map is cleared once the write has been issued, so the next upload starts with an
        // empty map.
        activity.formData.clear();
        activity.progressBar.setVisibility(View.GONE);
        activity.checkIcon.setImageResource(R.drawable.attach);
    }

    public UploadCompleteListener(UploadActivity activity) {
        this.activity = activity;
    }
}
