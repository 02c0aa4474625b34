package imaging;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * A Glide request being built for an image view.
 */
public final class ImageRequest {
    public final RequestBuilder builder;

    public ImageRequest(RequestBuilder builder) {
        this.builder = builder;
    }

    public ImageRequest load(File file) {
        return new ImageRequest(builder.load(file));
    }

    /** Scales the image to fit inside the view. */
    public ImageRequest prepare() {
        return new ImageRequest((RequestBuilder) builder.fitCenter());
    }

    public ImageRequest listener(RequestListener listener) {
        return new ImageRequest(builder.listener(listener));
    }

    public void into(ImageView view) {
        builder.into(view);
    }
}
