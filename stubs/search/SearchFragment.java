/*
 * Compile-level stand-in for the search screen whose field ActionClickListener's other mode clears
 * (that screen's source is not part of this code): its search field and its refresh.
 */
package search;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

public class SearchFragment extends Fragment {
    public EditText searchInput;

    public void refresh() {
    }
}
