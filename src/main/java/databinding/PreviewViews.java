/*
 * Inflates the sticker preview dialog layout and looks up its image, close, share and download
 * views once, so callers reach them as fields. The constructor is private, so inflate is the only
 * way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lanberia.app.wasticker.R;

/** The views of the sticker dialog (layout dialog_sticker_preview). */
public final class PreviewViews {
    public final View root;
    public final ImageView stickerImage;
    public final View close;
    public final View share;
    public final View download;

    private PreviewViews(View root) {
        this.root = root;
        // findViewById returns null when the layout has no view with that id.
        this.stickerImage = root.findViewById(R.id.sticker_image);
        this.close = root.findViewById(R.id.close);
        this.share = root.findViewById(R.id.share);
        this.download = root.findViewById(R.id.download);
    }

    public static PreviewViews inflate(LayoutInflater inflater) {
        // With a null parent, the layout's root comes back unattached, so the dialog that shows it
        // must attach it.
        return new PreviewViews(inflater.inflate(R.layout.dialog_sticker_preview, null, false));
    }
}
