// Compile-level stand-in for Firebase Realtime Database's immutable tree
// (firebase-database is not served).
package utilities;

import core.Path;

public interface Tree {
    Object get(Path path);

    /** Folds over the tree's entries. */
    interface Visitor {
        Object visit(Path path, Object value, Object accumulator);
    }
}
