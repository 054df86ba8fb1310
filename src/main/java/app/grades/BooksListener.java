package app.grades;

import android.view.View;

import c8.b_2;
import c8.c_2;
import c8.r_2;
import p8.i_2;
import p8.m_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Rebuilds TeacherFragment's book list each time a snapshot arrives.
 */
public final class BooksListener implements r_2 {

	public final TeacherFragment fragment;

	public BooksListener(TeacherFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void b(b_2 snapshot) {
		fragment.linear11.b();
		fragment.linear12.b();
		fragment.linear18.b();
		// The placeholders are hidden on every delivery, including one with no children.
		fragment.linear11.setVisibility(View.GONE);
		fragment.linear12.setVisibility(View.GONE);
		fragment.linear18.setVisibility(View.GONE);
		// A fresh list is made so a later snapshot replaces the rows instead of adding to them.
		fragment.map = new ArrayList<>();
		// If one child fails to convert, the loop ends there. Rows added before it are kept and
		// still shown, because the adapter is set after the catch.
		try {
			BookMapType _ind = new BookMapType();
			Iterator<m_2> _it = snapshot.a.iterator();
			while (_it.hasNext()) {
				m_2 _child = _it.next();
				b_2 s = new b_2(snapshot.b.d(_child.a.d), i_2.c(_child.b));
				HashMap<String, Object> t = s.b(_ind);
				fragment.map.add(t);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		fragment.recyclerview1.setAdapter(fragment.new SubjectAdapter(fragment.map));
	}

	/**
	 * Errors are ignored, so the placeholders stay as they were.
	 */
	@Override
	public final void a(c_2 error) {
	}
}
