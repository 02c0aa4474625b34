/*
 * Pairs a volatile owner field, set atomically through the static updater, with a kotlinx Mutex
 * created unlocked. unlock(owner) releases that Mutex for the given owner.
 */
package sync;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** kotlinx's MutexImpl: ownerUpdater sets the owner, unlock(owner) unlocks. */
public final class MutexImpl {
    /**
     * The updater finds the field by the name "owner" when the class loads, so renaming that field
     * or dropping its volatile fails at class initialization.
     */
    public static final AtomicReferenceFieldUpdater<MutexImpl, Object> ownerUpdater =
            AtomicReferenceFieldUpdater.newUpdater(MutexImpl.class, Object.class, "owner");
    public volatile Object owner;
    public final Mutex mutex = MutexKt.Mutex(false);

    public void unlock(Object owner) {
        mutex.unlock(owner);
    }
}
