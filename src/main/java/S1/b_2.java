package S1;

import android.os.Bundle;

/** GMS BaseGmsClient.BaseConnectionCallbacks under its R8 name: w connected, m suspended. */
public interface b_2 {
    void m(int cause);

    void w(Bundle connectionHint);
}
