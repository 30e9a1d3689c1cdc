package app.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

// Writable view of an ArrayList in reverse order.
public final class ReversedList extends AbstractIndexedList {

    public final ArrayList list;

    @Override
    public final int count() {
        return this.list.size();
    }

    @Override
    public final Object get(int i) {
        // View index 0 reads the backing list's last element.
        return this.list.get(CollectionsKt.reverseIndex(this, i));
    }

    @Override
    public final Object set(int i, Object obj) {
        return this.list.set(CollectionsKt.reverseIndex(this, i), obj);
    }

    @Override
    public final Object removeAt(int i) {
        // Removal shifts the backing elements, so view indices of the remaining elements stay in
        // reverse order.
        return this.list.remove(CollectionsKt.reverseIndex(this, i));
    }

    @Override
    public final void add(int i, Object obj) {
        // Adding at view position 0 appends to the backing list. Adding at count inserts at its
        // front.
        this.list.add(CollectionsKt.reversePositionIndex(this, i), obj);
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
    public final ListIterator listIterator(int i) {
        return new ReversedListIterator(this, i);
    }

    /**
     * The list is not copied, so changes through either side show in the other.
     */
    public ReversedList(ArrayList arrayList) {
        this.list = arrayList;
    }
}
