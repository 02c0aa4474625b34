package androidx.activity;

import android.content.Context;
import android.content.ContextWrapper;

/** The Context a result contract is given, under its R8 name. */
public class s_2 extends ContextWrapper {
    public s_2(Context base) {
        super(base);
    }
}
