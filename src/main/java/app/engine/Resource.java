package app.engine;

/** Glide's engine Resource. */
public interface Resource<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
}
