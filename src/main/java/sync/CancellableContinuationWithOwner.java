package sync;

/** The waiter of kotlinx's MutexImpl (CancellableContinuationWithOwner); owner is the owner it locks for. */
public final class CancellableContinuationWithOwner {
    public Object owner;
}
