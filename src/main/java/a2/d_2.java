package a2;

import android.os.IBinder;

/** The IAppSetService proxy under its R8 name: o is the remote binder. */
public final class d_2 implements android.os.IInterface {
    public final IBinder o;

    public d_2(IBinder o) {
        this.o = o;
    }

    @Override
    public IBinder asBinder() {
        return o;
    }
}
