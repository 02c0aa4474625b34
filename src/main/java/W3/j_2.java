package W3;

/** A CoroutineContext under its R8 name. */
public interface j_2 {
}
