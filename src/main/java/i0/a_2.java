package i0;

import androidx.core.widget.NestedScrollView;

/** A NestedScrollView callback under its R8 name. */
public interface a_2 {
    void h(NestedScrollView view);
}
