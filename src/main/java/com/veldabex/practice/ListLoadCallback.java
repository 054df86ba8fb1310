/*
 * Loads every child of a Firebase location into the list activity's subjects and keeps only the
 * entries that match the activity's subjectId. It then reverses their order and binds them to the
 * recycler view. An empty result stops the shimmer and shows the holder view instead.
 */
package com.veldabex.practice;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class ListLoadCallback implements ValueEventListener {

    public final ListActivity activity;

    public ListLoadCallback(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        activity.subjects = new ArrayList<>();
        try {
            ListMapType type = new ListMapType();
            for (DataSnapshot entry : snapshot.getChildren()) {
                HashMap<String, Object> item = entry.getValue(type);
                // This runs only when at least one child exists; the empty case is handled after
                // filtering.
                activity.shimmerlayout1.stopShimmer(); activity.shimmerlayout1.setVisibility(View.GONE);
                activity.subjects.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With 3 items, position starts at 2 and the loop visits 2, 1, 0; removing from the back
        // keeps the lower indexes valid.
        activity.position = activity.subjects.size() - 1;
        // The count is fixed at the size before filtering, so the loop runs once per original
        // entry even as removals shrink the list.
        activity.count = activity.subjects.size();
        // Walk the list from the end and drop entries whose "id" is not the chosen subject's
        for (int index = 0; index < (int) activity.count; index++) {
            // Entries without an "id" key are always kept. With ids A, B, A and subjectId A, only
            // the middle entry is removed, which leaves A, A.
            if (activity.subjects.get((int) activity.position).containsKey("id")) {
                if (!activity.subjects.get((int) activity.position).get("id").toString().equals(activity.subjectId)) {
                    activity.subjects.remove((int) activity.position);
                }
            }
            activity.position = activity.position - 1;
        }
        // Reversing puts the last snapshot child at the top of the list.
        Collections.reverse(activity.subjects);
        activity.recyclerview1.setAdapter(activity.new Recyclerview1Adapter(activity.subjects));
        if (activity.subjects.size() == 0) {
            activity.shimmerlayout1.stopShimmer(); activity.shimmerlayout1.setVisibility(View.GONE);
            activity.holder.setVisibility(View.VISIBLE);
        } else {
            activity.holder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
