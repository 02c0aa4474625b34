package imageloader;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import imaging.ImageRequest;

/**
 * Glide's request manager for a view: full loads keep animations, preview loads show a still
 * bitmap.
 */
public final class ImageLoader {
    public final RequestManager manager;

    public ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader with(View view) {
        return new ImageLoader(Glide.with(view));
    }

    public ImageRequest asFull() {
        return new ImageRequest(manager.asDrawable());
    }

    public ImageRequest asPreview() {
        return new ImageRequest(manager.asBitmap());
    }
}
