package n;

import o.i_2;

// A camera's info.
public final class o0_2 {

    public final i_2 m_3;

    public o0_2(i_2 characteristics) {
        this.m_3 = characteristics;
    }
}
