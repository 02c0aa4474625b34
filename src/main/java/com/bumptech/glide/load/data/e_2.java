package com.bumptech.glide.load.data;

import java.io.InputStream;

/** Glide's DataFetcher of streams under its R8 name. */
public interface e_2 extends DataFetcher<InputStream> {
}
