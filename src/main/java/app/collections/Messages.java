/*
 * Builds error message text by placing numbers between fixed strings.
 */
package app.collections;

// Text joined for error messages.
public final class Messages {

    /**
     * Returns the builder still open for appends: (5, "index ", ", size") holds "index 5, size".
     */
    public static StringBuilder startMessage(int number, String before, String after) {
        StringBuilder sb = new StringBuilder(before);
        sb.append(number);
        sb.append(after);
        return sb;
    }

    public static String concat(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }
}
