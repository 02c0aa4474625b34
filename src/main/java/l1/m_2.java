package l1;

import com.bumptech.glide.load.DecodeFormat;

/** Glide's DecodeFormat values under their R8 names; c is DEFAULT, which is PREFER_ARGB_8888. */
public final class m_2 {
    public static final DecodeFormat c = DecodeFormat.DEFAULT;

    private m_2() {
    }
}
