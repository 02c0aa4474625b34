package stickers;

import binding.LayoutBinding;
import recycler.ItemHolder;

/**
 * Holds the Telegram info row.
 */
public final class InfoViewHolder extends ItemHolder {
    public final LayoutBinding binding;

    public InfoViewHolder(LayoutBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
