package d3;

// Range of ints from first to last by step, printed as "first..last".
public final class c_2 {
    public final int first;
    public final int last;
    public final int step;

    public c_2(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
