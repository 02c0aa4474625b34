package imaging;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/** A Glide RequestBuilder, made through a RequestManager so that the app's default options apply. */
public class ImageRequest extends RequestBuilder<Object> {
    @SuppressWarnings("unchecked")
    public ImageRequest(RequestManager manager, Class<?> resourceClass, Context context) {
        super(Glide.get(context), manager, (Class<Object>) resourceClass, context);
    }

    /** Scales the image to fit inside its target, keeping its aspect ratio. */
    public ImageRequest prepare() {
        return (ImageRequest) fitCenter();
    }
}
