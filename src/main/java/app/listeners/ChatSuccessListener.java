package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ChatSuccessListener implements OnSuccessListener {

    @Override
    public final void onSuccess(Object result) {
        // The result must be an h9.c_2.a_2, otherwise the cast throws.
        h9.c_2.a_2 snapshot = (h9.c_2.a_2) result;
        @SuppressWarnings("unused")
        long count = snapshot.this$0.o;
    }

}
