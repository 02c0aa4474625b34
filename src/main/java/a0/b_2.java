package a0;

/** The emoji metadata list table; field 6 is the vector of metadata items. */
public final class b_2 extends c_2 {
}
