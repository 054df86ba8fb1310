// Part of a small working replacement of the Firebase Realtime Database
// (the library is not served), written for this app.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * An in-process database: one JSON-like tree (TreeMaps with String, Long, Double and Boolean
 * leaves) shared by all references. Writes apply at once; listener callbacks are posted to the
 * main looper. Optionally the tree is kept in {@code firebase-database.json} in the files dir.
 */
public class FirebaseDatabase {
    private static final String FILE_NAME = "firebase-database.json";
    private static FirebaseDatabase instance;
    private static FirebaseApp instanceApp;

    private final FirebaseApp app;
    private final List<ChildWatch> childWatches = new ArrayList<>();
    private Object root; // TreeMap, leaf or null; guarded by this
    private boolean used;
    private File persistenceFile;

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
    }

    /** The database of the default FirebaseApp; a new, empty one once that app is replaced. */
    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instanceApp != app) {
            instance = new FirebaseDatabase(app);
            instanceApp = app;
        }
        return instance;
    }

    /** A reference to a location such as "users" or "a/b/c". */
    public synchronized DatabaseReference getReference(String path) {
        used = true;
        return new DatabaseReference(this, DatabaseReference.append(new ArrayList<>(), path));
    }

    /** Loads the tree from and saves it to a file; must be called before any other use. */
    public synchronized void setPersistenceEnabled(boolean enabled) {
        if (used) {
            throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any "
                    + "other usage of FirebaseDatabase instance.");
        }
        File dir = app.getApplicationContext().getFilesDir();
        persistenceFile = enabled ? new File(dir, FILE_NAME) : null;
        root = null;
        if (persistenceFile != null && persistenceFile.exists()) {
            try {
                // The file is read as the whole database; the library's persistence only caches
                // server data on disk, while here nothing else holds the data.
                root = normalize(fromJson(new JSONTokener(readFile(persistenceFile)).nextValue()));
            } catch (IOException | JSONException e) {
                throw new DatabaseException("Could not read " + persistenceFile + ": " + e);
            }
        }
    }

    Task<Void> write(Map<List<String>, Object> writes) {
        Map<List<String>, Object> values = new LinkedHashMap<>();
        for (Map.Entry<List<String>, Object> e : writes.entrySet()) {
            values.put(e.getKey(), normalize(e.getValue())); // copies, checks types first
        }
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        synchronized (this) {
            for (Map.Entry<List<String>, Object> e : values.entrySet()) {
                root = put(root, e.getKey(), 0, e.getValue());
            }
            for (ChildWatch watch : childWatches) {
                watch.dispatch();
            }
            if (persistenceFile != null) {
                try {
                    save();
                } catch (IOException | JSONException e) {
                    result.setException(new DatabaseException("Cannot write " + persistenceFile));
                    return result.getTask();
                }
            }
        }
        // The task is already complete when it is returned, because nothing waits for a server
        // acknowledgement as the library's write tasks do.
        result.setResult(null);
        return result.getTask();
    }

    synchronized void readOnce(List<String> path, ValueEventListener listener) {
        // Reads the in-memory tree at once, with no server fetch as the library would make, so
        // onCancelled is never called.
        DataSnapshot snapshot = new DataSnapshot(lastKey(path), copy(get(path)));
        post(() -> listener.onDataChange(snapshot));
    }

    synchronized void addChildListener(List<String> path, ChildEventListener listener) {
        ChildWatch watch = new ChildWatch(path, listener);
        childWatches.add(watch);
        watch.dispatch(); // everything there now counts as added
    }

    synchronized void removeChildListener(List<String> path, ChildEventListener listener) {
        childWatches.removeIf(watch -> watch.path.equals(path) && watch.listener == listener);
    }

    /** One child listener and the children it has been told about so far. */
    private final class ChildWatch {
        final List<String> path;
        final ChildEventListener listener;
        Map<String, Object> known = new TreeMap<>();

        ChildWatch(List<String> path, ChildEventListener listener) {
            this.path = path;
            this.listener = listener;
        }

        void dispatch() {
            Object node = copy(get(path));
            Map<String, Object> now = node instanceof TreeMap ? asTree(node) : new TreeMap<>();
            for (Map.Entry<String, Object> e : known.entrySet()) {
                if (!now.containsKey(e.getKey())) {
                    DataSnapshot gone = new DataSnapshot(e.getKey(), e.getValue());
                    post(() -> listener.onChildRemoved(gone));
                }
            }
            for (Map.Entry<String, Object> e : now.entrySet()) {
                Object old = known.get(e.getKey());
                DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                if (old == null) {
                    post(() -> listener.onChildAdded(snapshot));
                } else if (!old.equals(e.getValue())) {
                    post(() -> listener.onChildChanged(snapshot));
                }
            }
            known = now;
        }
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof TreeMap ? asTree(node).get(key) : null;
        }
        return node;
    }

    /** Sets {@code value} below {@code node} and returns the new node; empty maps vanish. */
    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        TreeMap<String, Object> map = node instanceof TreeMap ? asTree(node) : new TreeMap<>();
        String key = path.get(index);
        Object child = put(map.get(key), path, index + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    /** Deep copy of a value from the caller into tree form; null for null or an empty map. */
    private static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new DatabaseException("Cannot store " + d);
            }
            return d == Math.rint(d) && Math.abs(d) < 9e18 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(e.getValue());
                if (child != null) {
                    // Keys are taken through String.valueOf without the library's checks for
                    // forbidden characters such as '.', '#', '$', '[' or ']'.
                    map.put(String.valueOf(e.getKey()), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        // Lists and plain objects, which the library accepts, reach this line and throw.
        throw new DatabaseException("Cannot store a " + value.getClass().getName());
    }

    private static Object copy(Object node) {
        if (!(node instanceof TreeMap)) {
            return node;
        }
        TreeMap<String, Object> copy = new TreeMap<>();
        for (Map.Entry<String, Object> e : asTree(node).entrySet()) {
            copy.put(e.getKey(), copy(e.getValue()));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> asTree(Object node) {
        return (TreeMap<String, Object>) node;
    }

    private static String lastKey(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    private void save() throws IOException, JSONException {
        Object json = toJson(root);
        String text = json == null ? "{}"
                : json instanceof String ? JSONObject.quote((String) json) : json.toString();
        try (OutputStream out = new FileOutputStream(persistenceFile)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Object toJson(Object node) throws JSONException {
        if (!(node instanceof TreeMap)) {
            return node;
        }
        JSONObject object = new JSONObject();
        for (Map.Entry<String, Object> e : asTree(node).entrySet()) {
            object.put(e.getKey(), toJson(e.getValue()));
        }
        return object;
    }

    private static Object fromJson(Object json) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
        } else {
            return json == JSONObject.NULL ? null : json;
        }
        return map;
    }

    private static String readFile(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
