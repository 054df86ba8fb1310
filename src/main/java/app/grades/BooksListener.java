/*
 * Handles the one-time read of the books node for a TeacherFragment: it hides the three shimmer
 * placeholders, rebuilds the fragment's books list with one map per child, then installs a new
 * BookAdapter over that list.
 */
package app.grades;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class BooksListener implements ValueEventListener {

	public final TeacherFragment fragment;

	public BooksListener(TeacherFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onDataChange(DataSnapshot snapshot) {
		fragment.linear11.stopShimmer();
		fragment.linear12.stopShimmer();
		fragment.linear18.stopShimmer();
		fragment.linear11.setVisibility(View.GONE);
		fragment.linear12.setVisibility(View.GONE);
		fragment.linear18.setVisibility(View.GONE);
		// A fresh list replaces any earlier one, so rows from a previous read never carry over.
		fragment.books = new ArrayList<>();
		try {
			BookMapType _ind = new BookMapType();
			Iterator<DataSnapshot> _it = snapshot.getChildren().iterator();
			while (_it.hasNext()) {
				DataSnapshot child = _it.next();
				HashMap<String, Object> book = child.getValue(_ind);
				fragment.books.add(book);
			}

		} catch (Exception e) {
			// If a child fails to convert, the maps already added are kept and the adapter below
			// is still set with that partial list.
			e.printStackTrace();
		}
		fragment.recyclerview1.setAdapter(fragment.new BookAdapter(fragment.books));
	}

	/**
	 * A failed read does nothing here, so the shimmers keep running and no adapter is ever set.
	 */
	@Override
	public final void onCancelled(DatabaseError error) {
	}
}
