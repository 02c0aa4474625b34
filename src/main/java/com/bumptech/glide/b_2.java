package com.bumptech.glide;

/** Glide.RequestOptionsFactory under its R8 name. */
public interface b_2 extends Glide.RequestOptionsFactory {
    @Override
    B1.g_2 build();
}
