package sync;

/** kotlinx Mutex's waiter under its R8 name; p is the owner it locks for. */
public final class c_2 {
    public Object p;
}
