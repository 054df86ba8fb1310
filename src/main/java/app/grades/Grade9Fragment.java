/*
 * Shows 26 Grade 9 subject names in a RecyclerView and turns a row click into stored selection
 * data. onCreateView opens the "transfer" preferences, initializes ads, refills subjects and
 * passes that same list to the inner adapter. Each bind sets the row text from the list and
 * attaches a Grade9ItemClickListener. That listener reads prefs, subjects and intent through the
 * adapter's fragment field, writes subject, grade "9" and an id of "9" plus the name, then starts
 * ListActivity. Because ids come from names, reordering rows leaves them unchanged, but renaming a
 * subject changes its id.
 */
package app.grades;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldabex.practice.R;

import java.util.ArrayList;
import java.util.HashMap;

import ads.AdsHelper;

/**
 * Fragment for Grade 9 subject selection. The subject list is hard‑coded.
 * The id stored on selection is built by prefixing the subject name with
 * the grade (e.g. `9English` for English); see
 * {@link Grade9ItemClickListener}.
 */
public class Grade9Fragment extends Fragment {
    /**
     * Null until onCreateView runs. Every row click writes the selection here, so this must be
     * assigned before the list is shown.
     */
    public SharedPreferences prefs;
    public RecyclerView recyclerView;
    /**
     * One list object shared by the fragment, the adapter and the click listener, all indexing it
     * by row position.
     */
    public final ArrayList<HashMap<String, Object>> subjects = new ArrayList<>();
    // Reusable intent for launching ListActivity
    public final Intent intent = new Intent();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View root = inflater.inflate(R.layout.grade9_fragment, container, false);
        // Find the recycler view
        recyclerView = root.findViewById(R.id.recyclerview1);
        
        // Initialize preferences
        prefs = requireContext().getSharedPreferences("transfer", Activity.MODE_PRIVATE);
        
        // Runs each time the view is created, ahead of building the list.
        AdsHelper.initialize(requireContext());
        
        // Setup recycler view with LinearLayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        
        // Build the local subject list
        subjects.clear();
        // The clear() above stops a recreated view from appending duplicate rows. Each entry is a
        // one-key map under "subject". For example, tapping "Computer studies" at index 4 stores
        // the id "9Computer studies", with spacing and case kept.
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Agriculture science");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Art and design");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Business studies");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Civics");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Computer studies");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Chinyanja");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Chitonga");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Design and Technology");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "English");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "French");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Geography");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "History");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Home economics");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Ichibemba");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Kikaonde");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Lunda");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Luvale");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Maths");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Musical arts education");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Office practice");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Physical education");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Religious education");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Science");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Silozi");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Social studies");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Religious education");
        }});
        // Set the adapter
        recyclerView.setAdapter(new Grade9SubjectAdapter(subjects));
        return root;
    }

    // Adapter class for the recycler view

    public final class Grade9SubjectAdapter extends RecyclerView.Adapter<Grade9SubjectAdapter.Grade9SubjectHolder> {
        /**
         * Holds the fragment's own list, so the count here and the text bound in onBindViewHolder
         * come from the same entries.
         */
        public ArrayList<HashMap<String, Object>> subjects;
        // Enclosing fragment, used by the click listener
        final Grade9Fragment fragment = Grade9Fragment.this;

        /**
         * Caches no child views; onBindViewHolder looks them up again each time.
         */
        public final class Grade9SubjectHolder extends RecyclerView.ViewHolder {
            public Grade9SubjectHolder(View view) {
                super(view);
            }
        }

        public Grade9SubjectAdapter(ArrayList<HashMap<String, Object>> subjects) {
            this.subjects = subjects;
        }

        @Override
        public int getItemCount() {
            // Reads the shared list's current size.
            return subjects.size();
        }

        /**
         * The font is loaded from assets on every bind. A fresh listener per bind
         * replaces the one left on a recycled holder, so clicks use the current position.
         */
        @Override
        public void onBindViewHolder(Grade9SubjectHolder holder, final int position) {
            android.view.View inflatedView = holder.itemView;
            LinearLayout linear1 = (LinearLayout) inflatedView.findViewById(R.id.linear1);
            ImageView imageview1 = (ImageView) inflatedView.findViewById(R.id.imageview1);
            TextView textview1 = (TextView) inflatedView.findViewById(R.id.textview1);

            // requireContext() throws IllegalStateException if a row binds while the fragment is
            // detached.
            Typeface typeface = Typeface.createFromAsset(requireContext().getAssets(), "fonts/blogger_sans_bold.ttf");
            textview1.setTypeface(typeface, Typeface.NORMAL);
            imageview1.setImageResource(R.drawable.ic_equalizer_black);
            // position indexes the fragment's list. A map lacking "subject" would throw
            // NullPointerException at toString().
            textview1.setText(Grade9Fragment.this.subjects.get(position).get("subject").toString());
            // Passing the adapter gives the listener access to prefs, subjects and intent through
            // adapter.fragment.
            linear1.setOnClickListener(new Grade9ItemClickListener(this, position));
        }

        @Override
        public Grade9SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater _layoutInflater = (LayoutInflater) requireContext().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the row's XML root params are dropped. The params set next make
            // each row full width and as tall as its content.
            View _view = _layoutInflater.inflate(R.layout.subject, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            _view.setLayoutParams(_lp);
            return new Grade9SubjectHolder(_view);
        }
    }
}
