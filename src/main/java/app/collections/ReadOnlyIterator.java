/*
 * Iterates forward with a single position counter whose meaning depends on kind: a read index into
 * a ListBase or into an array. Both kinds reject remove.
 */
package app.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

// Read-only iterator over either a ListBase (kind 0) or an array (kind 1).
public class ReadOnlyIterator implements Iterator {

    public final int kind;
    public final Object elements;
    /**
     * This is the index of the next element to return. It starts at 0 and only next advances it.
     */
    public int position;

    public ReadOnlyIterator(ListBase list) {
        kind = 0;
        elements = list;
    }

    public ReadOnlyIterator(Object[] array) {
        kind = 1;
        Intrinsics.checkNotNullParameter(array, "array");
        elements = array;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                // count is read again on each call, so the check follows the list's current size
                // rather than its size when the iterator was created.
                return position < ((ListBase) elements).count();
            default:
                return position < ((Object[]) elements).length;
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                if (!hasNext()) throw new NoSuchElementException();
                return ((ListBase) elements).get(position++);
            default:
                try {
                    // The array branch skips hasNext and relies on the bounds exception to detect
                    // the end.
                    return ((Object[]) elements)[position++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // The failed increment is undone, so repeated next calls past the end keep
                    // throwing without letting position drift further.
                    position--;
                    throw new NoSuchElementException(e.getMessage());
                }
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
