/*
 * One shared empty set: its size is zero, its iterator yields nothing and AbstractSet refuses
 * adds. The private constructor keeps INSTANCE the only instance.
 */
package app.collections;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

// The shared read-only empty set.
public final class EmptySet extends AbstractSet {

    public static final EmptySet INSTANCE = new EmptySet();

    private EmptySet() {
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }
}
