/*
 * Each time the watched database data changes, rebuilds the upload screen's subject list. Every
 * child is read as a string-keyed map, then a new SubjectAdapter is set on the recycler view.
 */
package com.veldabex.practice;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class UploadResponseHandler implements ValueEventListener {
    public final UploadActivity activity;

    public UploadResponseHandler(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // A new list each time, so entries from an earlier snapshot are dropped.
        activity.subjects = new ArrayList<>();
        try {
            MapTypeToken mapTypeToken = new MapTypeToken();
            // read every child of the snapshot as a map
            for (DataSnapshot data : snapshot.getChildren()) {
                HashMap<String, Object> map = data.getValue(mapTypeToken);
                activity.subjects.add(map);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if reading failed part-way, showing only the maps added before the exception.
        activity.recyclerView.setAdapter(activity.new SubjectAdapter(activity.subjects));
    }
}
