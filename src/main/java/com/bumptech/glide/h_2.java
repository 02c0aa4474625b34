package com.bumptech.glide;

/** GlideContext under its R8 name, as a transformation is given it. */
public final class h_2 {
}
