package q1;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** Glide's DiskCacheWriteLocker.WriteLock under its R8 name. */
public final class b_2 {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
