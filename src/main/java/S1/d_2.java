package S1;

import com.google.android.gms.common.ConnectionResult;

/** GMS BaseGmsClient.ConnectionProgressReportCallbacks under its R8 name. */
public interface d_2 {
    void d(ConnectionResult result);
}
