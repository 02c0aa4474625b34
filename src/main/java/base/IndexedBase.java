package base;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Arrays;

import sticker.pack.PackItem;

/**
 * Diff callback of the pack lists: rows match by pack id, and a row is redrawn when anything it
 * shows has changed.
 */
public abstract class IndexedBase extends DiffUtil.ItemCallback<PackItem> {
    @Override
    public boolean areItemsTheSame(PackItem oldItem, PackItem newItem) {
        return oldItem.getClass() == newItem.getClass() && oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(PackItem oldItem, PackItem newItem) {
        return oldItem.name.equals(newItem.name) && oldItem.isNew == newItem.isNew && oldItem.isAnimated == newItem.isAnimated
                && oldItem.isLocked == newItem.isLocked && oldItem.isAdded == newItem.isAdded && oldItem.datetime == newItem.datetime
                && oldItem.count == newItem.count && Arrays.equals(oldItem.stickers, newItem.stickers);
    }
}
