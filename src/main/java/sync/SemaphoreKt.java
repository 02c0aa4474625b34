package sync;

/** kotlinx's SemaphoreKt, the owner of createSegment. */
public final class SemaphoreKt {
    private SemaphoreKt() {
    }
}
