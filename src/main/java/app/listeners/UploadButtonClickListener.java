/*
 * Checks the upload form, then uploads the picked file to Firebase Storage. Accounts other than
 * two fixed admin emails upload to the pending folder. Admins upload to exams when the learners
 * box is checked and to books otherwise. Each branch attaches the activity's progress listener and
 * chains a continuation that fetches the download URL. The result then goes to a completion
 * listener: the pending and books branches share uploadCompleteListener, while exams uses
 * examsCompleteListener.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.veldabex.practice.UploadActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.util.Objects;

import toasts.ToastHelper;

public final class UploadButtonClickListener implements View.OnClickListener {
    public final UploadActivity activity;

    @Override
    public final void onClick(View view) {
        // Checks run in order (name, audience, attached file), and the first that fails shows its
        // notice and stops.
        if (activity.nameInput.getText().toString().trim().equals("")) {
            ToastHelper.notice(activity, "Enter file name", Toast.LENGTH_SHORT).show();
        } else if (!activity.learnersCheckBox.isChecked() && !activity.teachersCheckBox.isChecked()) {
            ToastHelper.notice(activity, "Select target audience", Toast.LENGTH_SHORT).show();
        } else if (activity.selectedFlag == 1.0) {
            activity.progressBar.setVisibility(View.VISIBLE);
            ToastHelper.notice(activity, "Uploading please wait ...", Toast.LENGTH_SHORT).show();
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            Objects.requireNonNull(user);
            String email = user.getEmail();
            Objects.requireNonNull(email);
            if (!email.equals("admin.one@mail.example")
                    && !Objects.equals(FirebaseAuth.getInstance().getCurrentUser().getEmail(), "admin.two@mail.example")) {
                // The file is read from the local path in fileUri and stored under fileName.
                UploadTask uploadTask = activity.pendRef.child(activity.fileName).putFile(Uri.fromFile(new File(activity.fileUri)));
                PendingUploadProgressListener progressListener = activity.pendingProgressListener;
                // checkNotNull throws NullPointerException if this progress listener was never
                // created.
                Preconditions.checkNotNull(progressListener);
                uploadTask.addOnProgressListener(progressListener);
                uploadTask.continueWithTask(new PendingUploadUrlContinuation(activity)).addOnCompleteListener(activity.uploadCompleteListener);
            } else if (activity.learnersCheckBox.isChecked()) {
                UploadTask uploadTask = activity.examsRef.child(activity.fileName).putFile(Uri.fromFile(new File(activity.fileUri)));
                ExamsUploadProgressListener progressListener = activity.examsProgressListener;
                Preconditions.checkNotNull(progressListener);
                uploadTask.addOnProgressListener(progressListener);
                uploadTask.continueWithTask(new ExamsUploadUrlContinuation(activity)).addOnCompleteListener(activity.examsCompleteListener);
            } else {
                UploadTask uploadTask = activity.booksRef.child(activity.fileName).putFile(Uri.fromFile(new File(activity.fileUri)));
                BooksUploadProgressListener progressListener = activity.booksProgressListener;
                Preconditions.checkNotNull(progressListener);
                uploadTask.addOnProgressListener(progressListener);
                uploadTask.continueWithTask(new BooksUploadUrlContinuation(activity)).addOnCompleteListener(activity.uploadCompleteListener);
            }
        } else {
            ToastHelper.notice(activity, "Attach the document", Toast.LENGTH_SHORT).show();
        }
    }

    public UploadButtonClickListener(UploadActivity activity) {
        this.activity = activity;
    }
}
