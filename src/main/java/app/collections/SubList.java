/*
 * A read-only window onto a ListBase, stored as an offset into the parent and a fixed count. Reads
 * add the offset after checking the index against the window. Nested windows are flattened so they
 * always point at the original parent.
 */
package app.collections;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends ListBase implements RandomAccess {
    public final ListBase parent;
    public final int offset;
    public final int count;

    public SubList(ListBase parent, int fromIndex, int toIndex) {
        super(0);
        this.parent = parent;
        this.offset = fromIndex;
        // The range is checked against the parent's count when the window is built.
        IndexChecks.checkRangeIndexes(fromIndex, toIndex, parent.count());
        // count is fixed here, so later changes to the parent's size are not reflected in the
        // window's bounds.
        this.count = toIndex - fromIndex;
    }

    @Override
    public final int count() {
        return this.count;
    }

    @Override
    public final Object get(int index) {
        if (index < 0 || index >= this.count) {
            throw new IndexOutOfBoundsException(
                    Messages.concat("index: ", index, ", size: ", this.count)
            );
        } else {
            // With offset 2, index 1 reads the parent's index 3.
            return this.parent.get(this.offset + index);
        }
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        IndexChecks.checkRangeIndexes(fromIndex, toIndex, this.count);
        // Offsets are added, not chained: for a window with offset 2, subList(1, 3) becomes a
        // SubList of the same parent covering indexes 3 to 5.
        return new SubList(this.parent, fromIndex + this.offset, this.offset + toIndex);
    }
}
