package app.collections;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArraysKt extends ArraysKtBase {

    public static final void copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Copies endIndex - startIndex elements, e.g. 2 to 5 copies 3. System.arraycopy throws on
        // out-of-range bounds.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /**
     * Null entries are skipped. A new list is always returned, empty when every entry is null.
     */
    public static ArrayList filterNotNull(Object[] objArr) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : objArr) {
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public static Object first(Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        if (objArr.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return objArr[0];
    }
}
