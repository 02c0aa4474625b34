package a2;

/** The GMS AppSet client under its R8 name. */
public abstract class b_2 extends S1.f_2 {
}
