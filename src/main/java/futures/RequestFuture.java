package futures;

import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.target.Target;

/** Glide's RequestFutureTarget at the image's own size, as submit() makes it. */
public final class RequestFuture<R> extends RequestFutureTarget<R> {
    public RequestFuture() {
        super(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }
}
