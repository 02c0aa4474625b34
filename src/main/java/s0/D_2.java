package s0;

import androidx.room.RoomOpenHelper;

/** Room's RoomOpenHelper: checks the identity hash and runs the delegate's create and open. */
public final class D_2 extends RoomOpenHelper {
    public D_2(f_2 configuration, RoomOpenHelper.Delegate delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }
}
