package m4;

import kotlinx.coroutines.DisposableHandle;

/** kotlinx's DisposableHandle under its R8 name: a disposes. */
public interface N_2 extends DisposableHandle {
    void a();

    @Override
    default void dispose() {
        a();
    }
}
