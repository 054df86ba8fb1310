package com.veldabex.practice;

import android.view.View;

import c8.r_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import p8.i_2;
import p8.m_2;

public final class ListLoadCallback implements r_2 {

    public final ListActivity activity;

    public ListLoadCallback(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(c8.b_2 snapshot) {
        activity.subjects = new ArrayList<>();
        try {
            ListMapType type = new ListMapType();
            for (m_2 entry : snapshot.a) {
                HashMap<String, Object> item = new c8.b_2(snapshot.b.d(entry.a.d), i_2.c(entry.b)).b(type);
                // Runs for each item, so on an empty result the shimmer keeps running while the
                // empty holder appears.
                activity.shimmerLayout.b(); activity.shimmerLayout.setVisibility(View.GONE);
                activity.subjects.add(item);
            }
        } catch (Exception e) {
            // A failed conversion stops the read, but the items read so far are still filtered and
            // shown.
            e.printStackTrace();
        }
        // With 3 items, amountA starts at 2 and the loop visits 2, 1, 0; removing from the back
        // keeps the lower indexes valid.
        activity.amountA = (double) (activity.subjects.size() - 1);
        activity.amountB = (double) activity.subjects.size();
        // Walk the list from the end and drop entries whose "id" is not the user's
        for (int index = 0; index < (int) activity.amountB; index++) {
            // Entries with no "id" key are always kept.
            if (activity.subjects.get((int) activity.amountA).containsKey("id")) {
                if (!activity.subjects.get((int) activity.amountA).get("id").toString().equals(activity.userId)) {
                    activity.subjects.remove((int) activity.amountA);
                }
            }
            activity.amountA = activity.amountA - 1;
        }
        // The shown order is the reverse of the read order.
        Collections.reverse(activity.subjects);
        activity.subjectList.setAdapter(activity.new ListAdapter(activity.subjects));
        if (activity.subjects.size() == 0) {
            activity.holderLayout.setVisibility(View.VISIBLE);
        } else {
            activity.holderLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void a(c8.c_2 error) {

    }
}
