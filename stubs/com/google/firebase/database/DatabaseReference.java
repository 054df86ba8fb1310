// Part of a small working replacement of the Firebase Realtime Database
// (the library is not served), written for this app.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A location in the database tree. */
public class DatabaseReference {
    private static final String DIGITS =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"; // in ASCII order
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static long pushCounter;

    private final FirebaseDatabase db;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        this.db = db;
        this.path = Collections.unmodifiableList(path);
    }

    /** A reference to a location below this one; {@code pathString} may contain "/". */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, append(path, pathString));
    }

    /** A child with a new unique key; such keys sort in creation order. */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    /** The last segment of the path, or null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Replaces the value here (null, String, Boolean, Number or nested Map); null removes it. */
    public Task<Void> setValue(Object value) {
        // Only nulls, strings, booleans, numbers and maps can be stored here; lists and plain
        // objects, which the library accepts, make normalize throw a DatabaseException.
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        writes.put(path, value);
        return db.write(writes);
    }

    /** Sets several values at once; each key is a path relative to this location. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            writes.put(append(path, e.getKey()), e.getValue());
        }
        return db.write(writes);
    }

    /** Removes the value here. */
    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** Delivers the current value of this location once. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.readOnce(path, listener);
    }

    /** Reports the existing children, then every later child added, changed or removed. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.addChildListener(path, listener);
        return listener;
    }

    /** Stops the reports to a listener added here. */
    public void removeEventListener(ChildEventListener listener) {
        db.removeChildListener(path, listener);
    }

    static List<String> append(List<String> base, String pathString) {
        List<String> result = new ArrayList<>(base);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                result.add(segment);
            }
        }
        return result;
    }

    /** 8 chars of time, 6 of a process-wide counter, 4 random ones; all fixed width. */
    private static synchronized String nextPushKey() {
        // These keys are 18 base-62 characters that include a counter, unlike the library's
        // 20-character push IDs of 8 time characters and 12 random ones drawn from a 64-character
        // set.
        lastPushTime = Math.max(lastPushTime, System.currentTimeMillis());
        pushCounter++;
        StringBuilder key = new StringBuilder();
        appendDigits(key, lastPushTime, 8);
        appendDigits(key, pushCounter, 6);
        for (int i = 0; i < 4; i++) {
            key.append(DIGITS.charAt(RANDOM.nextInt(DIGITS.length())));
        }
        return key.toString();
    }

    private static void appendDigits(StringBuilder out, long number, int width) {
        char[] chars = new char[width];
        for (int i = width - 1; i >= 0; i--) {
            chars[i] = DIGITS.charAt((int) (number % DIGITS.length()));
            number /= DIGITS.length();
        }
        out.append(chars);
    }
}
