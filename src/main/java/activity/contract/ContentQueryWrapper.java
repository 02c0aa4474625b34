package activity.contract;

import android.database.Cursor;
import android.net.Uri;

/** FontProvider's content query wrapper: query asks the provider, close releases the client. */
public interface ContentQueryWrapper {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
