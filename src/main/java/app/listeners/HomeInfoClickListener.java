/*
 * Click handler for a home screen view; onClick is empty, so taps do nothing.
 */
package app.listeners;

import android.view.View;

public final class HomeInfoClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
