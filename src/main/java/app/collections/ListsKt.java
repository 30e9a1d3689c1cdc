package app.collections;

import b3.g_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ListsKt {

    public static List listOf(Object... elements) {
        g_2.e(elements, "elements");
        if (elements.length > 0) {
            // Arrays.asList gives a fixed-size list backed by elements, so writes show in the
            // array.
            List list = Arrays.asList(elements);
            g_2.d(list, "asList(...)");
            return list;
        }
        return EmptyList.INSTANCE;
    }

    public static int lastIndex(List list) {
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static List singletonList2(Object obj) {
        // The singleton list is immutable.
        List singletonList = Collections.singletonList(obj);
        g_2.d(singletonList, "singletonList(...)");
        return singletonList;
    }
}
