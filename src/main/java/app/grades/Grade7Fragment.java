/*
 * Shows the eight Grade 7 subject names in a RecyclerView and hands each row click to a
 * Grade7ItemClickListener. onCreateView opens the "transfer" preferences, initializes ads, refills
 * subjects and passes that list to the inner adapter, which binds row text by position. Unlike
 * grades 9 and 12, the stored id is not built from the name. The listener maps the clicked
 * position to a fixed id string, so the order of this list is part of that mapping.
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
 * Fragment for Grade 7 subject selection.  Similar to the Grade 9
 * implementation it exposes the available Grade 7 subjects in a list;
 * the selection is stored into SharedPreferences and the
 * corresponding identifiers are derived in
 * {@link Grade7ItemClickListener}.
 */
public class Grade7Fragment extends Fragment {
    /**
     * Assigned in onCreateView. The click listener writes subject, grade "7" and id here, so this
     * must be set before a row is clicked.
     */
    public SharedPreferences prefs;
    public RecyclerView recyclerView;
    /**
     * Shared with the adapter. Each list index equals the position the listener maps to an id.
     */
    public final ArrayList<HashMap<String, Object>> subjects = new ArrayList<>();
    // Reusable intent for launching ListActivity
    public final Intent intent = new Intent();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.grade7_fragment, container, false);
        // Find the recycler view
        recyclerView = root.findViewById(R.id.recyclerview1);
        
        // Initialize preferences
        prefs = requireContext().getSharedPreferences("transfer", Activity.MODE_PRIVATE);
        
        // Runs on every view creation, before the list is filled.
        AdsHelper.initialize(requireContext());
        
        // Setup recycler view with LinearLayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        
        // Build the local subject list; the ids are assigned on selection.
        subjects.clear();
        // Order matters. Positions 0 to 6 map to ids "7chinyanja" through "7sp1". Any other
        // position, such as 7 for "Special paper 2", falls to the final else and gets "7sp2".
        // Inserting a row shifts the id of every row after it.
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Chinyanja");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Creative technology studies");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "English");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Maths");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Science");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Social studies");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Special paper 1");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Special paper 2");
        }});
        // Set the adapter
        recyclerView.setAdapter(new Grade7SubjectAdapter(subjects));
        return root;
    }

    // Adapter class for the recycler view
    public final class Grade7SubjectAdapter extends RecyclerView.Adapter<Grade7SubjectAdapter.Grade7SubjectHolder> {
        /**
         * The same list object as the fragment's subjects, so getItemCount and onBindViewHolder
         * agree on the entries.
         */
        public ArrayList<HashMap<String, Object>> subjects;
        // Enclosing fragment, used by the click listener
        final Grade7Fragment fragment = Grade7Fragment.this;

        /**
         * Caches no child views; they are looked up on every bind.
         */
        public final class Grade7SubjectHolder extends RecyclerView.ViewHolder {
            public Grade7SubjectHolder(View view) {
                super(view);
            }
        }

        public Grade7SubjectAdapter(ArrayList<HashMap<String, Object>> subjects) {
            this.subjects = subjects;
        }

        @Override
        public int getItemCount() {
            return subjects.size();
        }

        /**
         * A new listener on each bind keeps the click tied to the current position of a recycled
         * row.
         */
        @Override
        public void onBindViewHolder(Grade7SubjectHolder holder, final int position) {
            android.view.View inflatedView = holder.itemView;
            LinearLayout linear1 = (LinearLayout) inflatedView.findViewById(R.id.linear1);
            ImageView imageview1 = (ImageView) inflatedView.findViewById(R.id.imageview1);
            TextView textview1 = (TextView) inflatedView.findViewById(R.id.textview1);

            // Loaded from assets on every bind. requireContext() throws IllegalStateException if
            // the fragment is detached.
            Typeface typeface = Typeface.createFromAsset(requireContext().getAssets(), "fonts/blogger_sans_bold.ttf");
            textview1.setTypeface(typeface, Typeface.NORMAL);
            imageview1.setImageResource(R.drawable.ic_local_library_black);
            textview1.setText(Grade7Fragment.this.subjects.get(position).get("subject").toString());
            // The adapter is passed so the listener can reach prefs, subjects and intent through
            // its fragment field.
            linear1.setOnClickListener(new Grade7ItemClickListener(this, position));
        }

        @Override
        public Grade7SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater _layoutInflater = (LayoutInflater) requireContext().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
            // A null parent drops the XML root's layout params. The params set next make each row
            // full width, with its height wrapping the content.
            View _view = _layoutInflater.inflate(R.layout.subject, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            _view.setLayoutParams(_lp);
            return new Grade7SubjectHolder(_view);
        }
    }
}
