/*
 * Static list and collection helpers: index mapping for ReversedList, string joining, bulk adding,
 * and conversion to lists and sets. joinToString resolves its defaults and then delegates to
 * appendElements. toList and toSet return shared empty instances for zero elements, a singleton
 * for one element, and a fresh copy otherwise, so callers must not assume the result is mutable.
 * ReversedList depends on reverseIndex for element access and on reversePositionIndex for
 * insertion.
 */
package app.collections;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public abstract class CollectionsKt extends CollectionsKtBase {

    /**
     * Maps a view index to the backing index, e.g. size 5 and index 1 give 3. Valid range is 0 to
     * size - 1.
     */
    public static final int reverseIndex(ReversedList list, int index) {
        // Element indexes may only name existing elements, so an empty list rejects every index,
        // because the range [0, -1] is empty.
        if (index < 0 || index > list.size() - 1) {
            StringBuilder message = Messages.startMessage(index, "Element index ", " must be in range [");
            message.append(new IntRange(0, list.size() - 1));
            message.append("].");
            throw new IndexOutOfBoundsException(message.toString());
        }
        return (list.size() - 1) - index;
    }

    /**
     * Insertion positions run from 0 to count inclusive, because inserting at the end is allowed.
     * With count 5, position 0 maps to backing index 5, which appends to the backing list and so
     * puts the element first in the view. Position 5 maps to 0.
     */
    public static final int reversePositionIndex(ReversedList list, int index) {
        if (index < 0 || index > list.count()) {
            StringBuilder message = Messages.startMessage(index, "Position index ", " must be in range [");
            message.append(new IntRange(0, list.count()));
            message.append("].");
            throw new IndexOutOfBoundsException(message.toString());
        }
        return list.count() - index;
    }

    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /**
     * The separator is written before every element except the first, so an empty collection
     * yields just prefix + postfix. A transform, when present, takes precedence over the type
     * checks. A null element goes through append(CharSequence), which writes "null". A Character
     * is appended as a single char, and anything else uses toString.
     */
    public static final void appendElements(Collection collection, StringBuilder sb, CharSequence separator, CharSequence prefix, CharSequence postfix, CharSequence truncated, Function1 transform) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        sb.append(prefix);
        int count = 0;
        for (Object element : collection) {
            count++;
            if (count > 1) {
                sb.append(separator);
            }
            if (transform != null) {
                sb.append((CharSequence) transform.invoke(element));
            } else if (element == null || (element instanceof CharSequence)) {
                sb.append((CharSequence) element);
            } else if (element instanceof Character) {
                sb.append(((Character) element).charValue());
            } else {
                sb.append(element.toString());
            }
        }
        sb.append(postfix);
    }

    /**
     * Each set bit in defaults takes a default: 1 gives separator ", ", 2 an empty prefix, 4 an empty
     * postfix, and 32 no transform. For example, defaults = 7 joins with ", " and no prefix or postfix.
     */
    public static String joinToString(Collection collection, String separator, String prefix, String postfix, Function1 transform, int defaults) {
        // For example, defaults = 33 replaces the separator with ", " and drops the transform, but
        // keeps the caller's prefix and postfix.
        String usedSeparator = (defaults & 1) != 0 ? ", " : separator;
        String usedPrefix = (defaults & 2) != 0 ? "" : prefix;
        String usedPostfix = (defaults & 4) != 0 ? "" : postfix;
        Function1 usedTransform = (defaults & 32) != 0 ? null : transform;
        Intrinsics.checkNotNullParameter(collection, "<this>");
        StringBuilder sb = new StringBuilder();
        // The "..." passed here fills the truncated parameter of appendElements.
        appendElements(collection, sb, usedSeparator, usedPrefix, usedPostfix, "...", usedTransform);
        return sb.toString();
    }

    /**
     * Elements are added in iteration order, and the destination's own add decides how duplicates
     * are handled, for example a set keeps only the first.
     */
    public static final void addAllTo(Iterable iterable, AbstractCollection destination) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        for (Object element : iterable) {
            destination.add(element);
        }
    }

    /**
     * A Collection is sized up front, so a list of three elements is copied into a new ArrayList
     * while a single element becomes an immutable singleton list.
     */
    public static List toList(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            int size = collection.size();
            if (size == 0) {
                return EmptyList.INSTANCE;
            }
            if (size != 1) {
                return toArrayList(collection);
            }
            // A List is read with get(0) rather than by creating an iterator.
            return ListsKt.singletonList(iterable instanceof List ? ((List) iterable).get(0) : collection.iterator().next());
        }
        List arrayList;
        if (iterable instanceof Collection) {
            arrayList = toArrayList((Collection) iterable);
        } else {
            // A plain Iterable has no known size, so it is first drained into a new ArrayList and
            // then mapped through the same rules for zero and one element.
            ArrayList collected = new ArrayList();
            addAllTo(iterable, collected);
            arrayList = collected;
        }
        int size2 = arrayList.size();
        if (size2 == 0) {
            return EmptyList.INSTANCE;
        }
        if (size2 != 1) {
            // With two or more elements, the collected ArrayList itself is returned, so no second
            // copy is made.
            return arrayList;
        }
        return ListsKt.singletonList(arrayList.get(0));
    }

    public static ArrayList toArrayList(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return new ArrayList(collection);
    }

    /**
     * Duplicates collapse and first-seen order is kept, so [b, a, b] becomes {b, a}. The result
     * for one element is an immutable singleton set.
     */
    public static Set toSet(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        int size = collection.size();
        if (size == 0) {
            return EmptySet.INSTANCE;
        }
        if (size != 1) {
            // The capacity passed to LinkedHashSet comes from MapsKt.mapCapacity, based on the
            // element count.
            LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(collection.size()));
            addAllTo(collection, linkedHashSet);
            return linkedHashSet;
        }
        Set singleton = Collections.singleton(collection instanceof List ? ((List) collection).get(0) : collection.iterator().next());
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(...)");
        return singleton;
    }
}
