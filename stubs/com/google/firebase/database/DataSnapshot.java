// Part of a small working replacement of the Firebase Realtime Database
// (the library is not served), written for this app.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** An immutable copy of the data at one location, taken when the event was raised. */
public class DataSnapshot {
    private final String key;
    private final Object value; // a private TreeMap tree or a leaf; null when nothing is there

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The last segment of the location's path, or null for the root. */
    public String getKey() {
        return key;
    }

    /** The value: a map as a fresh HashMap (nested maps too), a leaf as stored, or null. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(GenericTypeIndicator<T> t) {
        // The indicator is ignored and the copy is cast unchecked, unlike the library, which
        // converts the data to the indicated type.
        return (T) toHashMaps(value);
    }

    /** The children in key order; empty for a leaf or a missing value. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    private static Object toHashMaps(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        HashMap<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) e.getKey(), toHashMaps(e.getValue()));
        }
        return copy;
    }
}
