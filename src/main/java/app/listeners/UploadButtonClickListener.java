package app.listeners;

import android.net.Uri;
import android.view.View;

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
        if (activity.editText1.getText().toString().trim().equals("")) {
            ToastHelper.notice(activity, "Enter file name", 0).show();
        } else if (!activity.checkBox1.isChecked() && !activity.checkBox2.isChecked()) {
            ToastHelper.notice(activity, "Select target audience", 0).show();
        } else if (activity.selectedFlag == 1.0) {
            activity.progressBar.setVisibility(0);
            ToastHelper.notice(activity, "Uploading please wait ...", 0).show();
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            Objects.requireNonNull(user);
            String email = user.getEmail();
            Objects.requireNonNull(email);
            if (!email.equals("admin.one@mail.example")
                    && !Objects.equals(FirebaseAuth.getInstance().getCurrentUser().getEmail(), "admin.two@mail.example")) {
                UploadTask uploadTask = activity.pendRef.child(activity.fileName).putFile(Uri.fromFile(new File(activity.fileUri)));
                UploadProgressListener progressListener = activity.retryHandler;
                Preconditions.checkNotNull(progressListener);
                uploadTask.addOnProgressListener(progressListener);
                uploadTask.continueWithTask(new PrimaryUploadUrlContinuation(activity)).addOnCompleteListener(activity.uploadHandler);
            } else if (activity.checkBox1.isChecked()) {
                UploadTask uploadTask = activity.examsRef.child(activity.fileName).putFile(Uri.fromFile(new File(activity.fileUri)));
                UploadStateListener stateListener = activity.pendingHandler;
                Preconditions.checkNotNull(stateListener);
                uploadTask.addOnProgressListener(stateListener);
                uploadTask.continueWithTask(new SecondaryUploadUrlContinuation(activity)).addOnCompleteListener(activity.subjectHandler);
            } else {
                UploadTask uploadTask = activity.booksRef.child(activity.fileName).putFile(Uri.fromFile(new File(activity.fileUri)));
                UploadProgressListener2 progressListener2 = activity.downloadHandler;
                Preconditions.checkNotNull(progressListener2);
                uploadTask.addOnProgressListener(progressListener2);
                uploadTask.continueWithTask(new TertiaryUploadUrlContinuation(activity)).addOnCompleteListener(activity.uploadHandler);
            }
        } else {
            ToastHelper.notice(activity, "Attach the document", 0).show();
        }
    }

    public UploadButtonClickListener(UploadActivity activity) {
        this.activity = activity;
    }
}
