/*
 * Shows a fixed list of 32 Grade 12 subject names in a RecyclerView. onCreateView inflates the
 * layout, opens the private "transfer" preferences, initializes ads, refills subjects and hands
 * that same list to the inner adapter. Each bind sets a row's text by position and attaches a
 * Grade12ItemClickListener. On click, that listener writes subject, grade "12" and an id of "12"
 * plus the name to prefs, then starts ListActivity through the shared intent. prefs, subjects and
 * intent are public because the listener reads them through the adapter's fragment field, so prefs
 * must be assigned before any row can be clicked.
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
 * Fragment for Grade 12 subject selection.  It presents a static list of
 * subjects; the chosen subject is stored in SharedPreferences by
 * {@link Grade12ItemClickListener}.
 */
public class Grade12Fragment extends Fragment {
    /**
     * Null until onCreateView runs. The click listener writes the selection here, so every row
     * click depends on this being set first.
     */
    public SharedPreferences prefs;
    public RecyclerView recyclerView;
    /**
     * One list object shared with the adapter and the click listener. Rows are indexed by
     * position, so the order here fixes which name each row shows and stores.
     */
    public final ArrayList<HashMap<String, Object>> subjects = new ArrayList<>();
    // Reusable intent for launching ListActivity
    public final Intent intent = new Intent();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.grade12_fragment, container, false);
        // Find the recycler view
        recyclerView = root.findViewById(R.id.recyclerview1);
        
        // Initialize preferences
        prefs = requireContext().getSharedPreferences("transfer", Activity.MODE_PRIVATE);
        
        // Runs on every view creation, before the subject list is built.
        AdsHelper.initialize(requireContext());
        
        // Setup recycler view with LinearLayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        
        // Build the local subject list
        subjects.clear();
        // The clear() above keeps a recreated view from appending a second copy of every subject.
        // Each row is a one-key map under "subject", the key that both the adapter and the
        // listener read.
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Accounts");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Additional mathematics");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Agriculture science");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Art and design");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Biology");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Chemistry");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Civics");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Computer studies");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Commerce");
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
            put("subject", "Fashion and Fabrics");
        }});

        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Food and Nutrition");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "French");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Geography");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Geometrical and Mechanical drawing");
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
            put("subject", "Maths");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Metal work");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Musical arts education");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Physics");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Physical education");
        }});
        subjects.add(new HashMap<String, Object>() {{
            // The listener builds the id as "12" plus the full name. These two rows give
            // "12Religious education 2044" and "12Religious education 2046", so they stay
            // distinct.
            put("subject", "Religious education 2044");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Religious education 2046");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Science");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Silozi");
        }});
        subjects.add(new HashMap<String, Object>() {{
            put("subject", "Woodwork");
        }});
        // Set the adapter
        recyclerView.setAdapter(new Grade12SubjectAdapter(subjects));
        return root;
    }

    // Adapter class for the recycler view

    public final class Grade12SubjectAdapter extends RecyclerView.Adapter<Grade12SubjectAdapter.Grade12SubjectHolder> {
        /**
         * Holds the list passed in, which is the fragment's own subjects. getItemCount and
         * onBindViewHolder, which reads Grade12Fragment.this.subjects, therefore see the same
         * entries.
         */
        public ArrayList<HashMap<String, Object>> subjects;
        // Enclosing fragment, used by the click listener
        final Grade12Fragment fragment = Grade12Fragment.this;

        /**
         * Caches no child views; onBindViewHolder looks up linear1, imageview1 and textview1 again
         * on every bind.
         */
        public final class Grade12SubjectHolder extends RecyclerView.ViewHolder {
            public Grade12SubjectHolder(View view) {
                super(view);
            }
        }

        public Grade12SubjectAdapter(ArrayList<HashMap<String, Object>> subjects) {
            this.subjects = subjects;
        }

        @Override
        public int getItemCount() {
            // Reads the current size of the shared list.
            return subjects.size();
        }

        /**
         * The font is loaded from assets on each bind. Each bind installs a fresh listener carrying
         * this position, replacing the one left on a recycled holder.
         */
        @Override
        public void onBindViewHolder(Grade12SubjectHolder holder, final int position) {
            android.view.View inflatedView = holder.itemView;
            LinearLayout linear1 = (LinearLayout) inflatedView.findViewById(R.id.linear1);
            ImageView imageview1 = (ImageView) inflatedView.findViewById(R.id.imageview1);
            TextView textview1 = (TextView) inflatedView.findViewById(R.id.textview1);

            // requireContext() throws IllegalStateException if the fragment is detached when a row
            // binds.
            Typeface typeface = Typeface.createFromAsset(requireContext().getAssets(), "fonts/blogger_sans_bold.ttf");
            textview1.setTypeface(typeface, Typeface.NORMAL);
            imageview1.setImageResource(R.drawable.ic_star_black);
            // position indexes the shared list. A map without a "subject" entry would throw
            // NullPointerException at toString().
            textview1.setText(Grade12Fragment.this.subjects.get(position).get("subject").toString());
            // Passing the adapter lets the listener reach the fragment's prefs, subjects and
            // intent through adapter.fragment.
            linear1.setOnClickListener(new Grade12ItemClickListener(this, position));
        }

        @Override
        public Grade12SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater _layoutInflater = (LayoutInflater) requireContext().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent drops the layout params of the row's XML root. The
            // explicit params set next make each row full width, with its height wrapping the
            // content.
            View _view = _layoutInflater.inflate(R.layout.subject, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            _view.setLayoutParams(_lp);
            return new Grade12SubjectHolder(_view);
        }
    }
}
