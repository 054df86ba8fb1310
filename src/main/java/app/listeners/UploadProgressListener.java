package app.listeners;

import com.veldabex.practice.UploadActivity;

public final class UploadProgressListener implements h9.h_2 {
    @Override
    public final void a(h9.y_2.a_2 snapshot) {
        h9.f0_2.b_2 uploadSnapshot = (h9.f0_2.b_2) snapshot;
        int defaultFlag = UploadActivity.DEFAULT_FLAG;
        long transferred = uploadSnapshot.b;
        long total = uploadSnapshot.this$0.m;
    }
}
