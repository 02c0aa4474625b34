package activity.contract;

import android.content.ClipData;
import android.view.ContentInfo;

/** ContentInfoCompat's view of a platform ContentInfo: its clip, flags, source and the platform object. */
public interface ContentInfoWrapper {
    ClipData getClip();

    int getFlags();

    ContentInfo getWrapped();

    int getSource();
}
