package G;

import android.database.Cursor;
import android.net.Uri;

/** FontProvider's content query wrapper under its R8 name: g queries, close releases the client. */
public interface q_2 {
    Cursor g(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
