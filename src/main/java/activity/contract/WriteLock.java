package activity.contract;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** Glide's DiskCacheWriteLocker.WriteLock: one disk cache key's lock and how many threads want it. */
public final class WriteLock {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
