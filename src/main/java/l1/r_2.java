package l1;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

/** Glide's Downsampler options under their R8 names. */
public final class r_2 {
    public static final Option<DecodeFormat> q = Downsampler.DECODE_FORMAT;

    private r_2() {
    }
}
