// Compile-level stand-in for Firebase Realtime Database's Path
// (firebase-database is not served).
package core;

import java.util.ArrayList;
import java.util.List;

public final class Path {
    private final List<String> segments;

    public Path(List<String> segments) {
        this.segments = new ArrayList<>(segments);
    }

    public Path child(Path other) {
        List<String> joined = new ArrayList<>(segments);
        joined.addAll(other.segments);
        return new Path(joined);
    }
}
