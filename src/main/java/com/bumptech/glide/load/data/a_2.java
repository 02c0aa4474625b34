package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

/** Glide's StreamLocalUriFetcher under its R8 name. */
public final class a_2 extends StreamLocalUriFetcher implements e_2 {
    public a_2(ContentResolver resolver, Uri uri, int kind) {
        super(resolver, uri);
    }
}
