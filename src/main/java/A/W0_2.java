package A;

// One requested stream: c gives its stream use case, a Long.
public final class W0_2 {

    public final a3.a_2 c;

    public W0_2(a3.a_2 c) {
        this.c = c;
    }
}
