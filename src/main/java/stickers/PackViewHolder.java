package stickers;

import android.view.View;

import com.google.android.gms.internal.ads.Oi;

import java.util.ArrayList;

import app.stickers.PackActionHandler;
import pack.PackActionListener;
import recycler.ItemHolder;
import slots.StickerSlotBinding;

/**
 * Holds a pack row. A tap on the row opens the pack (mode 0), a tap on its add button adds the
 * pack to WhatsApp (mode 1).
 */
public final class PackViewHolder extends ItemHolder {
    public final Oi binding;
    public final ArrayList<StickerSlotBinding> stickerViews = new ArrayList<>();

    public PackViewHolder(PackActionListener listener, Oi binding) {
        super((View) binding.a);
        this.binding = binding;
        stickerViews.add((StickerSlotBinding) binding.h);
        stickerViews.add((StickerSlotBinding) binding.i);
        stickerViews.add((StickerSlotBinding) binding.j);
        stickerViews.add((StickerSlotBinding) binding.k);
        stickerViews.add((StickerSlotBinding) binding.l);
        itemView.setOnClickListener(v -> new PackActionHandler(listener, this, 0).invoke());
        ((View) binding.b).setOnClickListener(v -> new PackActionHandler(listener, this, 1).invoke());
    }
}
