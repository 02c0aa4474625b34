package O4;

import R2.s0_2;

/** Holder of the logger instance that the compiled code reads before each static log call. */
public final class a_2 {
    public static final s0_2 a = new s0_2();

    private a_2() {
    }
}
