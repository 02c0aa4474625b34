package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** Glide's ParcelFileDescriptorRewinder under its R8 name: a rewinds and returns the descriptor. */
public final class n_2 {
    private final ParcelFileDescriptorRewinder rewinder;

    public n_2(ParcelFileDescriptor descriptor) {
        this.rewinder = new ParcelFileDescriptorRewinder(descriptor);
    }

    public ParcelFileDescriptor a() throws IOException {
        return rewinder.rewindAndGet();
    }
}
