/*
 * Binds a ListAdapter list of sticker pack items to RecyclerView rows of two kinds.
 * getItemViewType picks kind 1 for one pack item subtype and kind 0 for every other item.
 * onCreateViewHolder inflates either a row holding a WebView or a pack row with name, count,
 * badges, an add button and five sticker slots, and onBindViewHolder fills whichever holder it
 * gets. Pack rows draw each sticker from its file on disk, at full size or as a preview, depending
 * on the loadFullImages flag read at bind time. The fragment passed in is handed to every pack row
 * holder as its action listener.
 */
package app.adapter;

import logger.Logger;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanberia.app.common.data.StickerFileKt;
import com.lanberia.app.common.data.Sticker;
import com.lanberia.app.wasticker.R;

import java.io.File;
import java.util.ArrayList;

import app.home.BaseListFragment;

import sticker.pack.IndexHolder;
import pack.PackActionListener;
import sticker.pack.PackItem;
import sticker.pack.TelegramPackItem;

import binding.LayoutBinding;
import databinding.ItemPackBinding;
import imageloader.ImageLoader;
import imaging.ImageRequest;
import logging.LoggerHolder;
import slots.StickerSlotBinding;
import stickers.InfoViewHolder;
import stickers.PackViewHolder;
import stickers.StickerLoadListener;
import androidx.viewbinding.ViewBindings;

public final class StickerListAdapter extends ListAdapter<PackItem, RecyclerView.ViewHolder> {
    /**
     * Read on each bind, so changing it affects only rows bound afterwards; rows already on screen
     * keep their images until they are rebound.
     */
    public boolean loadFullImages;
    /**
     * Stored as given and passed into each PackViewHolder created in onCreateViewHolder.
     */
    public final PackActionListener callback;

    public StickerListAdapter(BaseListFragment callback) {
            // ListAdapter uses the item callback built from IndexHolder to work out what changed
            // when a new list is submitted.
            super(new IndexHolder(0));
            this.callback = callback;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only that one subtype gets kind 1; onCreateViewHolder treats any other value as a pack
        // row.
        return getItem(position) instanceof TelegramPackItem ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PackViewHolder) {
            PackViewHolder packViewHolder = (PackViewHolder) holder;
            PackItem packItem = getItem(position);
            // Read once before the loop, so every slot in this bind uses the same loading mode.
            boolean loadFull = this.loadFullImages;
            ArrayList stickerViews = packViewHolder.stickerViews;
            // The new badge shows only while isNew is set and datetime is less than 259200000 ms
            // old (3 × 86,400,000 ms, i.e. three days). The add button hides once the pack is
            // added.
            ItemPackBinding binding = packViewHolder.binding;
            binding.name.setText(packItem.name);
            // The count is formatted into a string resource, so a pack of 24 stickers passes 24 as
            // the format argument.
            binding.count.setText(packViewHolder.itemView.getContext().getString(R.string.pack_sticker_count, Integer.valueOf(packItem.count)));
            binding.animatedBadge.setVisibility(packItem.isAnimated ? View.VISIBLE : View.GONE);
            binding.lockedBadge.setVisibility(packItem.isLocked ? View.VISIBLE : View.GONE);
            // Example: a pack marked new with datetime 100,000,000 ms before now gives an age
            // below 259,200,000, so the badge shows; at 259,200,000 or more, or when isNew is
            // false, it is gone.
            binding.newBadge.setVisibility((!packItem.isNew || System.currentTimeMillis() - packItem.datetime >= 259200000) ? View.GONE : View.VISIBLE);
            binding.addButton.setVisibility(packItem.isAdded ? View.GONE : View.VISIBLE);
            // One catch covers the whole loop, so an exception on one slot stops the loop and
            // leaves the later slots as an earlier bind left them.
            try {
                int size = stickerViews.size();
                // The loop runs over the slot views and uses the same index into
                // packItem.stickers. Slots past the end of the array are hidden and cleared.
                for (int index = 0; index < size; index++) {
                    ((StickerSlotBinding) stickerViews.get(index)).frame.setVisibility(index < packItem.stickers.length ? View.VISIBLE : View.GONE);
                    Sticker sticker = index < packItem.stickers.length ? packItem.stickers[index] : null;
                    File file = null;
                    if (sticker != null) {
                        Context context = packViewHolder.itemView.getContext();
                        // The sticker's file is looked up with the row's context; a null result
                        // falls into the clearing branch below.
                        file = StickerFileKt.findFile(sticker, context);
                    }
                    // A missing sticker, no file found or a file that no longer exists all clear
                    // the image, so a recycled row never keeps a previous pack's sticker.
                    // Otherwise the file is loaded as a full image or a preview according to
                    // loadFull, and the listener receives the holder, the slot index and 0 for
                    // full or 1 for preview.
                    if (file == null || !file.exists()) {
                        ((StickerSlotBinding) stickerViews.get(index)).image.setImageBitmap(null);
                    } else if (loadFull) {
                        ((ImageRequest) ((ImageRequest) ImageLoader.with(((StickerSlotBinding) stickerViews.get(index)).image).asFull()).load(file)).prepare().listener(new StickerLoadListener(packViewHolder, index, 0)).into(((StickerSlotBinding) stickerViews.get(index)).image);
                    } else {
                        ((ImageRequest) ImageLoader.with(((StickerSlotBinding) stickerViews.get(index)).image).asPreview().load(file)).prepare().listener(new StickerLoadListener(packViewHolder, index, 1)).into(((StickerSlotBinding) stickerViews.get(index)).image);
                    }
                }
            } catch (Exception e) {
                Logger logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                Logger.log(args);
            }
            return;
        }
        // Info rows hold a single WebView that onCreateViewHolder bound.
        if (holder instanceof InfoViewHolder) {
            // The page is loaded on every bind, on a transparent background.
            LayoutBinding layoutBinding = ((InfoViewHolder) holder).binding;
            ((WebView) layoutBinding.child).loadUrl("https://stickers-info.example/stickers_info/android?lang=en");
            ((WebView) layoutBinding.child).getSettings().setJavaScriptEnabled(true);
            ((WebView) layoutBinding.child).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kind 1 inflates the info layout, and its WebView is required: a layout without it fails
        // at once with the resource name of the missing id.
        if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_telegram, parent, false);
            WebView webView = ViewBindings.findChildViewById(view, R.id.web_view);
            if (webView != null) {
                return new InfoViewHolder(new LayoutBinding((ConstraintLayout) view, 15, webView));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.web_view)));
        }
        LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
        View rootView = inflater2.inflate(R.layout.item_pack, parent, false);
        // missingId is moved forward before each lookup, so when a view is absent the exception
        // names exactly that view. Example: if add, animated and count are found but name is not,
        // missingId is R.id.name when the nested checks fall through to the throw.
        int missingId = R.id.add;
        MaterialButton addButton = ViewBindings.findChildViewById(rootView, R.id.add);
        if (addButton != null) {
            missingId = R.id.animated;
            AppCompatImageView animatedBadge = ViewBindings.findChildViewById(rootView, R.id.animated);
            if (animatedBadge != null) {
                missingId = R.id.count;
                MaterialTextView count = ViewBindings.findChildViewById(rootView, R.id.count);
                if (count != null) {
                    missingId = R.id.name;
                    MaterialTextView name = ViewBindings.findChildViewById(rootView, R.id.name);
                    if (name != null) {
                        missingId = R.id.new_badge;
                        AppCompatImageView newBadge = ViewBindings.findChildViewById(rootView, R.id.new_badge);
                        if (newBadge != null) {
                            missingId = R.id.premium;
                            AppCompatImageView lockedBadge = ViewBindings.findChildViewById(rootView, R.id.premium);
                            if (lockedBadge != null) {
                                missingId = R.id.sticker_1;
                                View slotView1 = ViewBindings.findChildViewById(rootView, R.id.sticker_1);
                                if (slotView1 != null) {
                                    // Each slot view is wrapped in a StickerSlotBinding, whose
                                    // frame and image views are what onBindViewHolder later shows,
                                    // hides and loads into.
                                    StickerSlotBinding slot1 = StickerSlotBinding.bind(slotView1);
                                    missingId = R.id.sticker_2;
                                    View slotView2 = ViewBindings.findChildViewById(rootView, R.id.sticker_2);
                                    if (slotView2 != null) {
                                        StickerSlotBinding slot2 = StickerSlotBinding.bind(slotView2);
                                        missingId = R.id.sticker_3;
                                        View slotView3 = ViewBindings.findChildViewById(rootView, R.id.sticker_3);
                                        if (slotView3 != null) {
                                            StickerSlotBinding slot3 = StickerSlotBinding.bind(slotView3);
                                            missingId = R.id.sticker_4;
                                            View slotView4 = ViewBindings.findChildViewById(rootView, R.id.sticker_4);
                                            if (slotView4 != null) {
                                                StickerSlotBinding slot4 = StickerSlotBinding.bind(slotView4);
                                                missingId = R.id.sticker_5;
                                                View slotView5 = ViewBindings.findChildViewById(rootView, R.id.sticker_5);
                                                if (slotView5 != null) {
                                                    StickerSlotBinding slot5 = StickerSlotBinding.bind(slotView5);
                                                    // This point is reached only when every lookup
                                                    // succeeded, so each field gets a non-null view
                                                    // before the holder is built.
                                                    ItemPackBinding binding = new ItemPackBinding();
                                                    binding.root = (ConstraintLayout) rootView;
                                                    binding.addButton = addButton;
                                                    binding.animatedBadge = animatedBadge;
                                                    binding.count = count;
                                                    binding.name = name;
                                                    binding.newBadge = newBadge;
                                                    binding.lockedBadge = lockedBadge;
                                                    binding.slot1 = slot1;
                                                    binding.slot2 = slot2;
                                                    binding.slot3 = slot3;
                                                    binding.slot4 = slot4;
                                                    binding.slot5 = slot5;
                                                    return new PackViewHolder(this.callback, binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, so row creation ends with an exception
        // rather than a holder with null views.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the item at position, or null when getItem throws, for example for a position
     * outside the current list; the failure is logged first, and callers must handle null.
     */
    public final PackItem getItemAt(int position) {
        try {
            return getItem(position);
        } catch (Exception e) {
            Logger logger = LoggerHolder.logger;
            Object[] args = new Object[0];
            logger.getClass();
            Logger.log(args);
            return null;
        }
    }
}
