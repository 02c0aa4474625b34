/*
 * Wraps a LayoutBinding in a RecyclerView holder whose item view is the binding's root, and keeps
 * the binding so the row can be filled later.
 */
package stickers;

import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

/**
 * Holds the Telegram info row.
 */
public final class InfoViewHolder extends RecyclerView.ViewHolder {
    public final LayoutBinding binding;

    public InfoViewHolder(LayoutBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
