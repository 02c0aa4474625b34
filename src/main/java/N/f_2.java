package N;

import android.content.ClipData;
import android.view.ContentInfo;

/** ContentInfoCompat.Compat under its R8 name: e clip, k flags, r the platform object, t source. */
public interface f_2 {
    ClipData e();

    int k();

    ContentInfo r();

    int t();
}
