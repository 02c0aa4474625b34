package core;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result of a screen opened from a list: the lists follow the database, so nothing is left to do.
 */
public final class LauncherCallback implements ActivityResultCallback<Object> {
    public final int kind;

    public LauncherCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
