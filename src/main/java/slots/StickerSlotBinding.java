/*
 * Builds a slot binding from an inflated view: the view itself becomes the frame, and its
 * descendant with id slot_image becomes the image.
 */
package slots;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.lanberia.app.wasticker.R;

/**
 * View binding of one sticker slot of a pack row: its frame and its image.
 */
public final class StickerSlotBinding {
    public final View frame;
    public final ImageView image;

    public StickerSlotBinding(View frame, ImageView image) {
        this.frame = frame;
        this.image = image;
    }

    /**
     * A layout without slot_image fails here with a NullPointerException naming the missing id, so
     * a binding never holds a null image.
     */
    public static StickerSlotBinding bind(View view) {
        ImageView image = ViewBindings.findChildViewById(view, R.id.slot_image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.slot_image)));
        }
        return new StickerSlotBinding(view, image);
    }
}
