package l;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ShareCompat;

import java.util.ArrayList;

/** ShareCompat.IntentBuilder under the names the compiled code uses: b the intent, f the streams, d() the finished intent. */
public final class v_2 {
    public final ShareCompat.IntentBuilder builder;
    public final Intent b;
    public ArrayList<Uri> f;

    public v_2(Context context) {
        builder = new ShareCompat.IntentBuilder(context);
        b = builder.getIntent();
    }

    public Intent d() {
        if (f != null) {
            for (Uri uri : f) {
                builder.addStream(uri);
            }
        }
        return builder.getIntent();
    }
}
