/*
 * One shared list with no elements: its size is zero and every get throws an exception that names
 * the index asked for.
 */
package app.collections;

// The shared read-only empty list.
public final class EmptyList extends ListBase {

    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
        super(0);
    }

    @Override
    public final int count() {
        return 0;
    }

    @Override
    public final Object get(int i) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + i + ".");
    }
}
