package app.collections;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

/**
 * Read-only list: subclasses implement count() and get(). Writes are refused as in AbstractList.
 */
public abstract class ListBase extends AbstractList {

    public ListBase(int kind) {
    }

    public abstract int count();

    @Override
    public final int size() {
        return this.count();
    }

    @Override
    public final Iterator iterator() {
        return new ReadOnlyIterator(this);
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        return new SubList(this, fromIndex, toIndex);
    }
}
