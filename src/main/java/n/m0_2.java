package n;

import A.h_2;

public final class m0_2 {
    public static final h_2 a = new h_2();
}
