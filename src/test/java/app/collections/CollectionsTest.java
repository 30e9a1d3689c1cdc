/*
 * Unit tests for the read-only list helpers: reversed views and their iterators, sublists,
 * read-only iterators, array helpers, joinToString, copies to lists and sets, and the shared empty
 * instances. Each test builds a small fixture and checks the results and the exact text of the
 * exception messages, so changing a message's wording breaks a test here.
 */
package app.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Set;

import org.junit.Test;

public class CollectionsTest {

    // A ListBase of the numbers 0 to n - 1.
    private static ListBase numbers(int n) {
        // get answers any index without checking count, so the range errors seen through sublists
        // come from the sublist, not from this list.
        return new ListBase(0) {
            @Override
            public int count() {
                return n;
            }

            @Override
            public Object get(int i) {
                return i;
            }
        };
    }

    @Test
    public void reversedListReadsAndWritesTheBackingListInReverse() {
        ArrayList backing = new ArrayList(List.of("a", "b", "c"));
        ReversedList reversed = new ReversedList(backing);
        assertEquals("c", reversed.get(0));
        reversed.set(0, "C");
        // The reversed view of [a, b, C] is [C, b, a]. Adding at 0 puts d at the backing list's
        // end, and adding at 4, the view's end, puts z at the backing list's front.
        reversed.add(0, "d");
        reversed.add(4, "z");
        assertEquals(List.of("z", "a", "b", "C", "d"), backing);
        // Index 4 is the view's last element, which is the backing list's first element, z.
        assertEquals("z", reversed.removeAt(4));
        assertEquals(List.of("d", "C", "b", "a"), reversed);
        reversed.clear();
        assertTrue(backing.isEmpty());
    }

    @Test
    public void reversedListIteratesBothWaysAndWritesThroughTheIterator() {
        ArrayList backing = new ArrayList(List.of(1, 2, 3));
        ReversedList reversed = new ReversedList(backing);
        List seen = new ArrayList();
        reversed.iterator().forEachRemaining(seen::add);
        assertEquals(List.of(3, 2, 1), seen);

        // The view is [3, 2, 1], and starting at 1 puts the cursor between 3 and 2, so nextIndex
        // is 1 and previousIndex is 0.
        ListIterator it = reversed.listIterator(1);
        assertEquals(1, it.nextIndex());
        assertEquals(0, it.previousIndex());
        assertEquals(2, it.next());
        it.set(20);
        // After set(20) the backing list is [1, 20, 3]. add inserts 15 after 20 in the view,
        // giving backing [1, 15, 20, 3], and leaves the cursor after 15, so previous returns 15.
        // nextIndex is then 4 - 1 = 3.
        it.add(15);
        assertEquals(15, it.previous());
        assertEquals(15, it.next());
        assertEquals(3, it.nextIndex());
        assertEquals(1, it.next());
        // Removing 1 leaves backing [15, 20, 3] and view [3, 20, 15], with the cursor at the
        // view's end.
        it.remove();
        assertFalse(it.hasNext());
        assertEquals(15, it.previous());
        assertEquals(List.of(15, 20, 3), backing);
    }

    @Test
    public void reversedListRefusesIndicesOutOfRange() {
        ReversedList reversed = new ReversedList(new ArrayList(List.of(1, 2, 3, 4, 5)));
        // For size 5, element indices run 0..4, but position indices run 0..5, because an iterator
        // may start after the last element.
        assertEquals("Element index 5 must be in range [0..4].",
                assertThrows(IndexOutOfBoundsException.class, () -> reversed.get(5)).getMessage());
        assertEquals("Position index 6 must be in range [0..5].",
                assertThrows(IndexOutOfBoundsException.class, () -> reversed.listIterator(6)).getMessage());
    }

    @Test
    public void subListShiftsByOffsetAndNestedSubListsAddOffsets() {
        List sub = numbers(10).subList(2, 7);
        // numbers(10).subList(2, 7) holds 2 to 6. The nested subList(1, 3) adds the offset 2 to
        // give 3 and 4, and is itself a SubList rather than a view of a view.
        assertEquals(List.of(2, 3, 4, 5, 6), sub);
        List nested = sub.subList(1, 3);
        assertEquals(List.of(3, 4), nested);
        assertSame(SubList.class, nested.getClass());
        assertEquals("index: 2, size: 2",
                assertThrows(IndexOutOfBoundsException.class, () -> nested.get(2)).getMessage());
        // Against sub's size of 5, toIndex 6 fails the bounds check, while (3, 2) passes the
        // bounds check and fails the order check.
        assertThrows(IndexOutOfBoundsException.class, () -> sub.subList(0, 6));
        assertThrows(IllegalArgumentException.class, () -> sub.subList(3, 2));
    }

    @Test
    public void readOnlyIteratorWalksAListBaseAndAnArray() {
        // A ListBase iterator and an array-backed ReadOnlyIterator must behave the same way,
        // including on exhaustion and on remove.
        for (Iterator it : List.of(numbers(2).iterator(), new ReadOnlyIterator(new Object[] {0, 1}))) {
            assertEquals(0, it.next());
            assertEquals(1, it.next());
            assertFalse(it.hasNext());
            assertThrows(NoSuchElementException.class, it::next);
            assertThrows(UnsupportedOperationException.class, it::remove);
        }
    }

    @Test
    public void arraysCopyFilterAndFirst() {
        Object[] destination = new Object[4];
        // Copies source elements 2 to 4 (c, d, e) into destination from index 1 and leaves slot 0
        // untouched.
        ArraysKt.copyInto(new Object[] {"a", "b", "c", "d", "e"}, destination, 1, 2, 5);
        assertArrayEquals(new Object[] {null, "c", "d", "e"}, destination);
        assertEquals(List.of("a", "b"), ArraysKt.filterNotNull(new Object[] {null, "a", null, "b"}));
        assertEquals("Array is empty.",
                assertThrows(NoSuchElementException.class, () -> ArraysKt.first(new Object[0])).getMessage());
    }

    @Test
    public void joinToStringUsesTheMaskDefaultsATransformAndChars() {
        List elements = Arrays.asList("a", 'b', 3, null);
        // With mask 39 and null arguments the expected text uses ", " between elements, no prefix
        // or suffix, and each element's String.valueOf, including a char and null. With mask 0,
        // every argument given is used.
        assertEquals("a, b, 3, null", CollectionsKt.joinToString(elements, null, null, null, null, 39));
        assertEquals("<A|B|3|NULL>",
                CollectionsKt.joinToString(elements, "|", "<", ">", e -> String.valueOf(e).toUpperCase(), 0));
    }

    @Test
    public void toListToSetAndFirstShareEmptiesAndCopyTheRest() {
        // Empty input returns the shared singletons instead of new objects.
        assertSame(EmptyList.INSTANCE, CollectionsKt.toList(List.of()));
        assertSame(EmptySet.INSTANCE, CollectionsKt.toSet(List.of()));
        List one = CollectionsKt.toList(List.of("x"));
        assertEquals(List.of("x"), one);
        assertThrows(UnsupportedOperationException.class, () -> one.add("y"));
        assertThrows(UnsupportedOperationException.class, () -> CollectionsKt.toSet(List.of("x")).add("y"));

        // A copy made before clearing the source keeps its elements, and toSet keeps first-seen
        // order and drops the second b.
        ArrayList many = new ArrayList(List.of("b", "a", "b", "c"));
        List copy = CollectionsKt.toList(many);
        many.clear();
        assertEquals(List.of("b", "a", "b", "c"), copy);
        Set set = CollectionsKt.toSet(copy);
        assertEquals(List.of("b", "a", "c"), new ArrayList(set));

        // The method references serve as Iterables, which exercises the overloads for Iterable
        // input that is not a Collection.
        assertEquals(List.of(1, 2), CollectionsKt.toList(new ArrayDeque(List.of(1, 2))::iterator));
        assertSame(EmptyList.INSTANCE, CollectionsKt.toList(new ArrayList()::iterator));
        assertEquals(List.of(7), CollectionsKt.toList(List.of(7)::iterator));
        assertEquals("List is empty.",
                assertThrows(NoSuchElementException.class, () -> CollectionsKt.first(EmptyList.INSTANCE)).getMessage());
        assertEquals("b", CollectionsKt.first(copy));
    }

    @Test
    public void listOfWritesThroughAndLastIndex() {
        // listOf with no elements returns the shared empty list, while listOf over an array writes
        // through to that array.
        assertSame(EmptyList.INSTANCE, ListsKt.listOf());
        Object[] elements = {"a", "b"};
        List list = ListsKt.listOf(elements);
        list.set(1, "c");
        assertEquals("c", elements[1]);
        assertEquals(1, ListsKt.lastIndex(list));
        // lastIndex is size - 1, so an empty list gives -1.
        assertEquals(-1, ListsKt.lastIndex(ListsKt.listOf()));
    }
}
