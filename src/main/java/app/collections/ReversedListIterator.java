package app.collections;

import java.util.ListIterator;

// ListIterator of a ReversedList: walks the backing list's own iterator the other way.
public final class ReversedListIterator implements ListIterator {

    public final ReversedList list;
    public final ListIterator delegate;

    public ReversedListIterator(ReversedList list, int index) {
        this.list = list;
        this.delegate = list.list.listIterator(CollectionsKt.reversePositionIndex(list, index));
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasPrevious();
    }

    @Override
    public final boolean hasPrevious() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        return delegate.previous();
    }

    @Override
    public final Object previous() {
        return delegate.next();
    }

    @Override
    public final int nextIndex() {
        return list.count() - delegate.nextIndex();
    }

    @Override
    public final int previousIndex() {
        return nextIndex() - 1;
    }

    @Override
    public final void remove() {
        delegate.remove();
    }

    @Override
    public final void set(Object obj) {
        delegate.set(obj);
    }

    @Override
    public final void add(Object obj) {
        // The backing iterator passes the new element; stepping back leaves it behind the view's cursor.
        delegate.add(obj);
        delegate.previous();
    }
}
