package app.listeners;

/**
 * The snapshot must be an h9.f0_2.b_2, otherwise the cast throws.
 */
public final class UploadStateListener implements h9.h_2 {

    @Override
    public final void a(h9.y_2.a_2 snapshot) {
        h9.f0_2.b_2 task = (h9.f0_2.b_2)snapshot;
        @SuppressWarnings("unused")
        long transferred = task.b;
        @SuppressWarnings("unused")
        long total = task.this$0.m;
    }

}
