package A;

import kotlin.jvm.functions.Function0;

// One requested stream: c gives its stream use case, a Long.
public final class W0_2 {

    public final Function0 c;

    public W0_2(Function0 c) {
        this.c = c;
    }
}
