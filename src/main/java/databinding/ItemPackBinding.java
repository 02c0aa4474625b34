package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import slots.StickerSlotBinding;

/**
 * View binding of a pack row (layout item_pack): the add button, the animated badge, the sticker
 * count, the name, the new and locked badges and the five sticker slots.
 */
public final class ItemPackBinding {
    public ConstraintLayout root;
    public MaterialButton addButton;
    public AppCompatImageView animatedBadge;
    public MaterialTextView count;
    public MaterialTextView name;
    public AppCompatImageView newBadge;
    public AppCompatImageView lockedBadge;
    public StickerSlotBinding slot1;
    public StickerSlotBinding slot2;
    public StickerSlotBinding slot3;
    public StickerSlotBinding slot4;
    public StickerSlotBinding slot5;
}
