package service;

import android.content.ServiceConnection;

/** GMS's own service connection, which unbinds itself and so is never tracked. */
public interface GuardedConnection extends ServiceConnection {
}
