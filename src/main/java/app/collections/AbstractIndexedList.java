/*
 * Adapts AbstractList so that subclasses implement count and removeAt, which the final size and
 * remove(int) delegate to.
 */
package app.collections;

import java.util.AbstractList;

public abstract class AbstractIndexedList extends AbstractList {

    @Override
    public final int size() {
        return this.count();
    }

    public abstract int count();

    @Override
    public final Object remove(int index) {
        return this.removeAt(index);
    }

    public abstract Object removeAt(int index);
}
