package resource;

/** Glide's engine Resource, as a decoder hands it back. */
public interface DecodedResource<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
}
