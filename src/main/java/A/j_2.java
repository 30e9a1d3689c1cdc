package A;

// Text joined for error messages.
public final class j_2 {

    public static StringBuilder m(int number, String before, String after) {
        StringBuilder sb = new StringBuilder(before);
        sb.append(number);
        sb.append(after);
        return sb;
    }

    public static String i(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }
}
