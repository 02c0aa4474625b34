package com.bumptech.glide;

/** The factory GlideBuilder.setDefaultRequestOptions(RequestOptions) makes: the same options for every load. */
public final class d_2 implements b_2 {
    private final B1.g_2 options;

    public d_2(B1.g_2 options) {
        this.options = options;
    }

    @Override
    public B1.g_2 build() {
        return options;
    }
}
