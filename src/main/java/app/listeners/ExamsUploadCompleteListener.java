/*
 * Finishes an exam paper upload. On failure it shows the error and hides the progress bar. On
 * success it builds a record from the form inputs, the download URL the task carries, today's date
 * and the file size. It then pushes the record to the pending list or the published list,
 * depending on the signed-in email. The record is built in the activity's shared formData map and
 * cleared afterwards, and the progress bar and check icon are reset.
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

public final class ExamsUploadCompleteListener implements OnCompleteListener {

    public final UploadActivity activity;

    public ExamsUploadCompleteListener(UploadActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs once the file upload finishes, then records the entry and resets the form.
     */
    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            // The exception's message becomes the toast text, and the form inputs are left as they
            // are.
            ToastHelper.failure(this.activity, task.getException().getMessage()).show();
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // The result is a Uri because the continuation chained before this listener returns the
        // download URL task.
        String book = ((Uri) task.getResult()).toString();
        // A fresh calendar stamps the record with the moment the upload finished.
        this.activity.calendar = Calendar.getInstance();
        // A new map replaces any earlier record, so keys from a previous upload cannot carry over.
        this.activity.formData = new HashMap<>();
        this.activity.formData.put("id", this.activity.idInput.getText().toString());
        this.activity.formData.put("book", book);
        // Day first with two-digit day and month, so 5 March gives 05/03/ followed by the year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String date = dateFormat.format(this.activity.calendar.getTime());
        this.activity.formData.put("date", date);
        // Every new entry starts at zero downloads, stored as text.
        this.activity.formData.put("downloads", "0");
        this.activity.formData.put("name", this.activity.nameInput.getText().toString());
        // Whole kilobytes, truncated: 2,560 bytes gives 2.5, so "2kb". A file that cannot be found
        // has length 0, so "0kb".
        double size = new File(this.activity.fileUri).length() / 1024.0D;
        String readableSize = (long)size + "kb";
        this.activity.formData.put("size", readableSize);
        FirebaseUser currentUser;
        String currentUserEmail;
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        Objects.requireNonNull(currentUser);
        // Throws if no one is signed in or the account has no email.
        currentUserEmail = Objects.requireNonNull(currentUser.getEmail());
        // uploads by anyone but the admins wait in the pending list
        if (!currentUserEmail.equals("first.admin@mail.example") && !FirebaseAuth.getInstance().getCurrentUser().getEmail().equals("second.admin@mail.example")) {
            // push creates a child with a generated key, so each upload becomes its own entry
            // instead of overwriting another.
            this.activity.pendingRef.push().updateChildren(this.activity.formData);
            ToastHelper.success(this.activity, "File sent Admin", Toast.LENGTH_SHORT).show();
        } else {
            this.activity.eczRef.push().updateChildren(this.activity.formData);
            ToastHelper.success(this.activity, "Uploaded File successfully", Toast.LENGTH_SHORT).show();
        }
        // Cleared after the write so the next upload starts with an empty map.
        this.activity.formData.clear();
        this.activity.progressBar.setVisibility(View.GONE);
        // Puts the attach drawable back on the check icon once the record is written.
        this.activity.checkIcon.setImageResource(R.drawable.attach);
    }

}
