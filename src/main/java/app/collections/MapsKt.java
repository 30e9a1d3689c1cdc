package app.collections;

public abstract class MapsKt {

    /**
     * Capacity of a hash table that holds n entries at the default load factor 0.75 without growing.
     */
    public static int mapCapacity(int n) {
        // The float to int cast stops at Integer.MAX_VALUE for the largest n.
        return n < 3 ? n + 1 : (int) (n / 0.75f + 1.0f);
    }
}
