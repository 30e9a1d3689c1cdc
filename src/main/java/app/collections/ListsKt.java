/*
 * Small list factories: listOf wraps its varargs array or returns the shared EmptyList, lastIndex
 * gives size - 1, and singletonList wraps one element in an immutable list.
 */
package app.collections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ListsKt {

    public static List listOf(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        if (elements.length > 0) {
            // Arrays.asList is backed by the given array, so the list has a fixed size and writes
            // pass through to the array.
            List list = Arrays.asList(elements);
            Intrinsics.checkNotNullExpressionValue(list, "asList(...)");
            return list;
        }
        return EmptyList.INSTANCE;
    }

    public static int lastIndex(List list) {
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static List singletonList(Object element) {
        List singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(...)");
        return singletonList;
    }
}
