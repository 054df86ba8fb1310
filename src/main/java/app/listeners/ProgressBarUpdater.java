package app.listeners;

import android.widget.ProgressBar;

public final class ProgressBarUpdater implements h9.h_2 {
    public final ProgressBar progressBar;

    @Override
    public final void a(h9.y_2.a_2 snapshot) {
        ProgressBar progressBar = this.progressBar;
        h9.c_2.a_2 task = (h9.c_2.a_2) snapshot;
        progressBar.setProgress((int) (task.b * 100.0 / task.this$0.o));
    }

    public ProgressBarUpdater(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
