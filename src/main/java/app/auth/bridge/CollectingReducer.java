/*
 * A Tree visitor that collects the paths the owner tree has no value for. For each such path it
 * adds an Entry with the path resolved under key and the child of node at that path.
 */
package app.auth.bridge;

import core.Path;
import snapshot.Node;
import utilities.Entry;
import utilities.Tree;

import java.util.ArrayList;
import java.util.List;

public final class CollectingReducer implements Tree.Visitor {
    public final Tree owner;
    public final List collected;
    public final Path key;
    public final Node node;

    public CollectingReducer(final Tree owner,
                      final ArrayList collected,
                      final Path key,
                      final Node node) {
        this.owner = owner;
        this.collected = collected;
        this.key = key;
        this.node = node;
    }

    @Override
    public Object visit(final Path path, final Object value, final Object accumulator) {
        // Paths that already have a value in owner are skipped, so only uncovered paths are
        // collected.
        if(owner.get(path) == null) {
            collected.add(new Entry(key.child(path),
                    node.getChild(path)));
        }
        // The accumulator is never used; results go into the shared collected list instead.
        return null;
    }
}
