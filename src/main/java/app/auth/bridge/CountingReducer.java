/*
 * A Tree visitor that counts visited paths with no value in owner, carrying the count as an
 * Integer accumulator.
 */
package app.auth.bridge;

import core.Path;
import utilities.Tree;

public final class CountingReducer implements Tree.Visitor {
    public final Tree owner;

    public CountingReducer(final Tree owner) {
        this.owner = owner;
    }

    @Override
    public Object visit(final Path path, final Object value, final Object currentSize) {
        // For example, starting from 0 and visiting three paths, one of which owner holds, gives
        // 2.
        return owner.get(path) == null ? ((Integer) currentSize) + 1 : (Integer) currentSize;
    }
}
