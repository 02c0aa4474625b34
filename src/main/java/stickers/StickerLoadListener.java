package stickers;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import logging.Logger;

/**
 * Watches one slot image of a pack row (mode 0 full, 1 preview). A failed load clears the slot;
 * either way Glide goes on with its own handling.
 */
public final class StickerLoadListener implements RequestListener {
    public final PackViewHolder holder;
    public final int index;
    public final int mode;

    public StickerLoadListener(PackViewHolder holder, int index, int mode) {
        this.holder = holder;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        Logger.warn(model, e);
        holder.stickerViews.get(index).image.setImageDrawable(null);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
