package sync;

/** kotlinx's SemaphoreKt under its R8 name, the owner of createSegment. */
public final class i_2 {
    private i_2() {
    }
}
