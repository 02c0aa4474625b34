package com.bumptech.glide;

/** Glide's Priority values under the R8 name of Priority. */
public final class j_2 {
    public static final Priority NORMAL = Priority.NORMAL;

    private j_2() {
    }
}
