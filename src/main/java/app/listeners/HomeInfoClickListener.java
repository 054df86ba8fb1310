package app.listeners;

import android.view.View;

import com.veldabex.practice.HomeActivity;

public final class HomeInfoClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int zero = HomeActivity.ZERO;
    }
}
