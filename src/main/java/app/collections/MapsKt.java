package app.collections;

public abstract class MapsKt {

    /**
     * Capacity of a hash table that holds n entries at the default load factor 0.75 without growing.
     */
    public static int mapCapacity(int n) {
        if (n < 3) {
            return n + 1;
        }
        return n < (1 << 30) ? (int) (n / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
