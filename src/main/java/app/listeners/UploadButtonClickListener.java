package app.listeners;

import android.net.Uri;
import android.view.View;

import com.veldabex.practice.UploadActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.util.Objects;

public final class UploadButtonClickListener implements View.OnClickListener {
    public final UploadActivity activity;

    @Override
    public final void onClick(View view) {
        UploadActivity activity = this.activity;
        if (activity.editText1.getText().toString().trim().equals("")) {
            ja.a_2.b(activity, "Enter file name", 0).show();
        } else if (!activity.checkBox1.isChecked() && !activity.checkBox2.isChecked()) {
            ja.a_2.b(activity, "Select target audience", 0).show();
        } else if (activity.selectedFlag == 1.0) {
            activity.progressBar.setVisibility(0);
            ja.a_2.b(activity, "Uploading please wait ...", 0).show();
            z7.q user = FirebaseAuth.getInstance().f;
            Objects.requireNonNull(user);
            String email = user.getEmail();
            Objects.requireNonNull(email);
            if (!email.equals("admin.one@mail.example")
                    && !Objects.equals(FirebaseAuth.getInstance().f.getEmail(), "admin.two@mail.example")) {
                h9.y_2 uploadTask = activity.pendRef.a(activity.fileName).e(Uri.fromFile(new File(activity.fileUri)));
                UploadProgressListener progressListener = activity.retryHandler;
                Preconditions.checkNotNull(progressListener);
                uploadTask.f.a(null, null, progressListener);
                uploadTask.a(null, new PrimaryUploadUrlContinuation(activity)).addOnCompleteListener(activity.resultHandler);
            } else if (activity.checkBox1.isChecked()) {
                h9.y_2 uploadTask = activity.examsRef.a(activity.fileName).e(Uri.fromFile(new File(activity.fileUri)));
                UploadStateListener stateListener = activity.pendingHandler;
                Preconditions.checkNotNull(stateListener);
                uploadTask.f.a(null, null, stateListener);
                uploadTask.a(null, new SecondaryUploadUrlContinuation(activity)).addOnCompleteListener(activity.examsUploadHandler);
            } else {
                h9.y_2 uploadTask = activity.booksRef.a(activity.fileName).e(Uri.fromFile(new File(activity.fileUri)));
                UploadProgressListener2 progressListener2 = activity.downloadHandler;
                Preconditions.checkNotNull(progressListener2);
                uploadTask.f.a(null, null, progressListener2);
                uploadTask.a(null, new TertiaryUploadUrlContinuation(activity)).addOnCompleteListener(activity.uploadHandler);
            }
        } else {
            ja.a_2.b(activity, "Attach the document", 0).show();
        }
    }

    public UploadButtonClickListener(UploadActivity activity) {
        this.activity = activity;
    }
}
