/*
 * Lists the books stored under the Firebase "books" node. onCreateView binds the views, sets a
 * vertical layout manager and starts a single read, and BooksListener then fills books and
 * installs a BookAdapter. Tapping a row writes that book's fields into the "transfer"
 * SharedPreferences and then starts DownloadActivity; the intent itself gets no extras here.
 */
package app.grades;

import android.content.Context;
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

import com.veldabex.practice.DownloadActivity;
import com.veldabex.practice.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import ads.AdsHelper;

public class TeacherFragment extends Fragment {

    /**
     * Obtained when the fragment is constructed; each onCreateView attaches a new one-shot
     * listener to it.
     */
    public final DatabaseReference booksRef = FirebaseDatabase.getInstance().getReference("books");

    public RecyclerView recyclerview1;
    public ShimmerFrameLayout linear11;
    public ShimmerFrameLayout linear12;
    public ShimmerFrameLayout linear18;
    public TextView textview1;

    public SharedPreferences prefs;
    public final Intent intent = new Intent();

    /**
     * BooksListener replaces this list on every read, and the adapter binds rows from this field
     * while counting its own items, so the two must be the same list.
     */
    public ArrayList<HashMap<String, Object>> books = new ArrayList<>();

    public TeacherFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _savedInstanceState) {
        View _view = _inflater.inflate(R.layout.teacher_fragment, _container, false);
        recyclerview1 = _view.findViewById(R.id.recyclerview1);
        linear11 = _view.findViewById(R.id.linear11);
        linear12 = _view.findViewById(R.id.linear12);
        linear18 = _view.findViewById(R.id.linear18);
        textview1 = _view.findViewById(R.id.textview1);
        prefs = requireContext().getSharedPreferences("transfer", Context.MODE_PRIVATE);

        AdsHelper.initialize(requireContext());

        textview1.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);

        // The list shows nothing until BooksListener sets an adapter once the read returns.
        recyclerview1.setLayoutManager(new LinearLayoutManager(getContext()));
        // A single-value listener fires only once, so later database changes appear only when the
        // view is created again.
        booksRef.addListenerForSingleValueEvent(new BooksListener(this));

        return _view;
    }

    public final class BookAdapter extends RecyclerView.Adapter {

        public ArrayList<HashMap<String, Object>> items;

        public BookAdapter(ArrayList<HashMap<String, Object>> items) {
            this.items = items;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
            LayoutInflater _inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent drops the root's layout params, which is why
            // full-width, wrap-height params are set explicitly afterwards.
            View _v = _inflater.inflate(R.layout.subject, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            _v.setLayoutParams(_lp);
            return new BookViewHolder(_v);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder _holder, final int _position) {
            View _view = _holder.itemView;

            LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
            ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
            TextView textview1 = (TextView) _view.findViewById(R.id.textview1);

            _view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            textview1.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/blogger_sans_bold.ttf"), Typeface.NORMAL);
            // requireNonNull makes a book with no "name" field throw NullPointerException during
            // binding.
            textview1.setText(Objects.requireNonNull(books.get(_position).get("name")).toString());

            linear1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {
                    // Each key gets its own editor and a synchronous commit, so every write
                    // reaches the file before the activity starts.
                    prefs.edit().putString("type", "teacher").commit();
                    // If "name" or "book" is missing, this throws after "type" has already been
                    // committed, and the activity is not started.
                    prefs.edit().putString("name", Objects.requireNonNull(books.get(_position).get("name")).toString()).commit();
                    prefs.edit().putString("book", Objects.requireNonNull(books.get(_position).get("book")).toString()).commit();
                    // "size" is optional; if it is absent, any size left by an earlier tap is
                    // removed so it does not stay attached to this book.
                    if (books.get(_position).containsKey("size")) {
                        prefs.edit().putString("size", Objects.requireNonNull(books.get(_position).get("size")).toString()).commit();
                    } else {
                        prefs.edit().remove("size").commit();
                    }
                    // The same intent field is reused for every tap, and only its target class is
                    // set.
                    intent.setClass(getContext(), DownloadActivity.class);
                    startActivity(intent);
                }
            });
        }

        @Override
        public final int getItemCount() {
            // This counts items while binding indexes books, which is correct only because
            // BooksListener passes books in as items.
            return items.size();
        }

        public final class BookViewHolder extends RecyclerView.ViewHolder {
            public BookViewHolder(View v) {
                super(v);
            }
        }
    }
}
