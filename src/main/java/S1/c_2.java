package S1;

import com.google.android.gms.common.ConnectionResult;

/** GMS BaseGmsClient.BaseOnConnectionFailedListener under its R8 name. */
public interface c_2 {
    void t(ConnectionResult result);
}
