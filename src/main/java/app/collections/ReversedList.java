/*
 * Reverses indexes only, never elements: every access maps a view index onto the shared ArrayList
 * through CollectionsKt. Changes made through the view write straight into that list, and changes
 * made to the list show up in the view.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

// Writable view of an ArrayList in reverse order.
public final class ReversedList extends AbstractIndexedList {

    /**
     * This backing list is shared, not copied, so its size is the view's count at every moment.
     */
    public final ArrayList list;

    @Override
    public final int count() {
        return this.list.size();
    }

    @Override
    public final Object get(int index) {
        // With 4 elements, get(0) reads backing index 3 and get(3) reads backing index 0.
        return this.list.get(CollectionsKt.reverseIndex(this, index));
    }

    @Override
    public final Object set(int index, Object element) {
        return this.list.set(CollectionsKt.reverseIndex(this, index), element);
    }

    @Override
    public final Object removeAt(int index) {
        return this.list.remove(CollectionsKt.reverseIndex(this, index));
    }

    @Override
    public final void add(int index, Object element) {
        // This uses the position mapping rather than the element mapping, so with 3 elements
        // add(0, x) inserts at backing index 3 and x becomes the view's first element.
        this.list.add(CollectionsKt.reversePositionIndex(this, index), element);
    }

    @Override
    public final void clear() {
        this.list.clear();
    }

    @Override
    public final Iterator iterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ReversedListIterator(this, index);
    }

    public ReversedList(ArrayList list) {
        this.list = list;
    }
}
