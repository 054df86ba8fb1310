/*
 * Click listener whose mode picks one of two jobs. Mode 0 selects the first home tab and moves the
 * pager to page 0. Any other mode switches password masking on a Material text field. The target
 * is cast to the matching type on every click.
 */
package app.listeners;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.PasswordToggleEndIconDelegate;
import com.veldabex.practice.HomeActivity;

public final class HomeTabOrPasswordToggleListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; only 0 is told apart from all other values.
     */
    public final int mode;
    public final Object target;

    /**
     * value must be a HomeActivity when mode is 0 and a PasswordToggleEndIconDelegate for any other
     * mode, or the click throws.
     */
    public HomeTabOrPasswordToggleListener(Object value, int mode) {
        this.mode = mode;
        this.target = value;
    }

    @Override
    public final void onClick(View v) {
        // mode 0 selects the first home tab, any other mode toggles password masking
        switch (mode) {
            case 0: {
                HomeActivity activity = (HomeActivity) this.target;
                // Exactly one icon is marked active, the one matching page 0 set below.
                HomeActivity.updateTabState(activity.tabIconOne, true);
                HomeActivity.updateTabState(activity.tabIconTwo, false);
                HomeActivity.updateTabState(activity.tabIconThree, false);
                HomeActivity.updateTabState(activity.tabIconFour, false);
                HomeActivity.updateTabState(activity.tabIconFive, false);
                activity.viewPager.setCurrentItem(0);
                return;
            }
            default: {
                PasswordToggleEndIconDelegate toggle = (PasswordToggleEndIconDelegate) this.target;
                // With no edit text attached, the click does nothing.
                if (toggle.editText == null) return;
                // The cursor end is saved before the change and restored after it, so toggling
                // leaves the cursor in place; -1, meaning no selection, is not restored.
                int position = toggle.editText.getSelectionEnd();
                TextView textView = toggle.editText;
                // Masked text becomes plain and plain text becomes masked.
                boolean isMasked = textView != null
                        && textView.getTransformationMethod() instanceof PasswordTransformationMethod;
                if (isMasked) {
                    toggle.editText.setTransformationMethod(null);
                } else {
                    toggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (position >= 0) {
                    toggle.editText.setSelection(position);
                }
                // Updates the end icon to match the new masking state.
                toggle.refreshIconState();
                return;
            }
        }
    }

}
