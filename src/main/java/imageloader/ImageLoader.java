package imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import imaging.ImageRequest;

/**
 * Glide.with(view) for the sticker list. asFull() loads the file as it is, so animated stickers
 * play; asPreview() loads a still bitmap.
 */
public final class ImageLoader {
    private final View view;
    private final RequestManager manager;

    private ImageLoader(View view) {
        this.view = view;
        this.manager = Glide.with(view);
    }

    public static ImageLoader with(View view) {
        return new ImageLoader(view);
    }

    public ImageRequest asFull() {
        return new ImageRequest(manager, Drawable.class, view.getContext());
    }

    public ImageRequest asPreview() {
        return (ImageRequest) new ImageRequest(manager, Bitmap.class, view.getContext()).apply(RequestOptions.decodeTypeOf(Bitmap.class));
    }
}
