package S1;

import android.os.IInterface;

import java.util.Set;

/**
 * GMS BaseGmsClient under its R8 name: v hears connection failures, g names the scopes,
 * getRemoteService fetches the service for them.
 */
public abstract class f_2 implements h_2 {
    public c_2 v;

    public abstract void getRemoteService(Object accountAccessor, Set<?> scopes);

    public abstract Set<?> g();

    public abstract IInterface getService();
}
