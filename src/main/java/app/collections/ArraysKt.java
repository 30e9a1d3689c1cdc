/*
 * Static array helpers: a range copy through System.arraycopy, a collector that drops nulls into a
 * new ArrayList, and a first-element getter that throws on an empty array instead of returning
 * null.
 */
package app.collections;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArraysKt extends ArraysKtBase {

    public static final void copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // The length copied is endIndex - startIndex, so start 2 and end 5 copy three elements
        // into destination[offset] to destination[offset + 2]. A negative length or an
        // out-of-range index makes arraycopy throw.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /**
     * A null array fails in the for loop with NullPointerException. The result keeps the surviving
     * elements in array order and is always a fresh list.
     */
    public static ArrayList filterNotNull(Object[] array) {
        ArrayList result = new ArrayList();
        for (Object element : array) {
            if (element != null) {
                result.add(element);
            }
        }
        return result;
    }

    public static Object first(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[0];
    }
}
