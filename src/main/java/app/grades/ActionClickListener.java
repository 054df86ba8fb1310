/*
 * Handles a click for one of two fragments chosen by the mode field. Mode 0 reuses the
 * LandingFragment's secondIntent to view a fixed link. Any other mode empties a SearchFragment's
 * search field and then calls its refresh().
 */
package app.grades;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import search.SearchFragment;

/*
 * Modes:
 *  0: LandingFragment -> Open WhatsApp chat
 *  any other: SearchFragment -> Clear the search field
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ActionClickListener(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(final View view) {
        // target is cast according to mode, so a target of the wrong type throws
        // ClassCastException when the view is clicked.
        switch (mode) {
            case 0: {
                final var fragment = (LandingFragment) target;
                fragment.secondIntent.setData(Uri.parse("http://wa.me/+15555550100"));
                fragment.secondIntent.setAction(Intent.ACTION_VIEW);
                fragment.startActivity(fragment.secondIntent);
                return;
            }
            default: {
                final var fragment = (SearchFragment) target;
                final EditText searchInput = fragment.searchInput;
                // With no search field, nothing is cleared and refresh() is skipped. A null
                // Editable still reaches refresh().
                if (searchInput != null) {
                    final Editable text = searchInput.getText();
                    if (text != null) {
                        text.clear();
                    }
                    fragment.refresh();
                }
                return;
            }
        }
    }
}
