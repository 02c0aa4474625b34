package W3;

/** A CoroutineContext.Key under its R8 name. */
public interface i_2 {
}
