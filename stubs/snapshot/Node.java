// Compile-level stand-in for Firebase Realtime Database's snapshot Node
// (firebase-database is not served).
package snapshot;

import core.Path;

public interface Node {
    Node getChild(Path path);
}
