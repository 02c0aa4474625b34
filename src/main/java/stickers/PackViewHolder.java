package stickers;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.stickers.PackActionHandler;
import databinding.ItemPackBinding;
import pack.PackActionListener;
import slots.StickerSlotBinding;

/**
 * Holds a pack row. A tap on the row opens the pack (mode 0), a tap on its add button adds the
 * pack to WhatsApp (mode 1).
 */
public final class PackViewHolder extends RecyclerView.ViewHolder {
    public final ItemPackBinding binding;
    public final ArrayList<StickerSlotBinding> stickerViews = new ArrayList<>();

    public PackViewHolder(PackActionListener listener, ItemPackBinding binding) {
        super(binding.root);
        this.binding = binding;
        stickerViews.add(binding.slot1);
        stickerViews.add(binding.slot2);
        stickerViews.add(binding.slot3);
        stickerViews.add(binding.slot4);
        stickerViews.add(binding.slot5);
        itemView.setOnClickListener(v -> new PackActionHandler(listener, this, 0).invoke());
        binding.addButton.setOnClickListener(v -> new PackActionHandler(listener, this, 1).invoke());
    }
}
