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
     * Maps a view index to the backing index, e.g. size 5 and i 1 give 3. Valid range is 0 to size
     * - 1.
     */
    public static final int reverseIndex(ReversedList list, int i) {
        if (i < 0 || i > list.size() - 1) {
            StringBuilder m = Messages.startMessage(i, "Element index ", " must be in range [");
            m.append(new IntRange(0, list.size() - 1));
            m.append("].");
            throw new IndexOutOfBoundsException(m.toString());
        }
        return (list.size() - 1) - i;
    }

    /**
     * Insertion positions allow count itself, so the range is 0 to count inclusive. With count 5,
     * position 0 maps to 5, the end of the backing list.
     */
    public static final int reversePositionIndex(ReversedList list, int i) {
        if (i < 0 || i > list.count()) {
            StringBuilder m = Messages.startMessage(i, "Position index ", " must be in range [");
            m.append(new IntRange(0, list.count()));
            m.append("].");
            throw new IndexOutOfBoundsException(m.toString());
        }
        return list.count() - i;
    }

    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static final void appendElements(Collection collection, StringBuilder sb, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4, Function1 transform) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        sb.append(charSequence2);
        int i = 0;
        for (Object obj : collection) {
            i++;
            // The separator goes before every element except the first.
            if (i > 1) {
                sb.append(charSequence);
            }
            if (transform != null) {
                sb.append((CharSequence) transform.invoke(obj));
            } else if (obj == null || (obj instanceof CharSequence)) {
                sb.append((CharSequence) obj);
            } else if (obj instanceof Character) {
                // A Character is appended as a single char rather than through toString().
                sb.append(((Character) obj).charValue());
            } else {
                sb.append(obj.toString());
            }
        }
        sb.append(charSequence3);
    }

    /**
     * Set bits in i select defaults: 1 gives separator ", ", 2 an empty prefix, 4 an empty
     * postfix, and 32 no transform. For example, i = 7 joins with ", " and no prefix or postfix.
     */
    public static String joinToString(Collection collection, String str, String str2, String str3, Function1 transform, int i) {
        String str4 = (i & 1) != 0 ? ", " : str;
        String str5 = (i & 2) != 0 ? "" : str2;
        String str6 = (i & 4) != 0 ? "" : str3;
        Function1 transform2 = (i & 32) != 0 ? null : transform;
        Intrinsics.checkNotNullParameter(collection, "<this>");
        StringBuilder sb = new StringBuilder();
        appendElements(collection, sb, str4, str5, str6, "...", transform2);
        return sb.toString();
    }

    public static final void addAllTo(Iterable iterable, AbstractCollection abstractCollection) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        for (Object obj : iterable) {
            abstractCollection.add(obj);
        }
    }

    /**
     * An empty input gives the shared EmptyList and one element gives an immutable singleton.
     * Larger collections get a new ArrayList copy.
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
            return ListsKt.singletonList2(iterable instanceof List ? ((List) iterable).get(0) : collection.iterator().next());
        }
        List arrayList;
        if (iterable instanceof Collection) {
            arrayList = toArrayList((Collection) iterable);
        } else {
            // Iterables that are not collections are drained into a fresh list.
            ArrayList collected = new ArrayList();
            addAllTo(iterable, collected);
            arrayList = collected;
        }
        int size2 = arrayList.size();
        if (size2 == 0) {
            return EmptyList.INSTANCE;
        }
        if (size2 != 1) {
            return arrayList;
        }
        return ListsKt.singletonList2(arrayList.get(0));
    }

    public static ArrayList toArrayList(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return new ArrayList(collection);
    }

    public static Set toSet(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        int size = collection.size();
        if (size == 0) {
            return EmptySet.INSTANCE;
        }
        if (size != 1) {
            // LinkedHashSet keeps first-occurrence order and drops duplicates.
            LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(collection.size()));
            addAllTo(collection, linkedHashSet);
            return linkedHashSet;
        }
        // A one-element result is an immutable singleton set.
        Set singleton = Collections.singleton(collection instanceof List ? ((List) collection).get(0) : collection.iterator().next());
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(...)");
        return singleton;
    }
}
