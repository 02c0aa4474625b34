package app.adapter;

import logger.Logger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Oi;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanberia.app.common.data.StickerFileKt;
import com.lanberia.app.common.data.Sticker;

import java.io.File;
import java.util.ArrayList;

import app.home.BaseListFragment;

import sticker.pack.IndexHolder;
import pack.PackActionListener;
import sticker.pack.PackItem;
import sticker.pack.TelegramPackItem;

import binding.LayoutBinding;
import imageloader.ImageLoader;
import imaging.ImageRequest;
import logging.LoggerHolder;
import slots.StickerSlotBinding;
import stickers.InfoViewHolder;
import stickers.PackViewHolder;
import stickers.StickerLoadListener;
import views.MainLooperExecutor;

import recycler.DiffListAdapter;
import recycler.ItemHolder;

/**
 * Pack rows use view type 0 and bind into PackViewHolder. TelegramPackItem entries use type 1 and
 * show an info page in a WebView.
 */
public final class StickerListAdapter extends DiffListAdapter {
    /**
     * Chooses full-size or preview loading for slot images. The choice applies to rows bound after
     * it changes.
     */
    public boolean loadFullImages;
    public final PackActionListener callback;

    public StickerListAdapter(BaseListFragment callback) {
            super(new IndexHolder(0));
            this.callback = callback;
    }

    @Override
    public final int getItemViewType(int position) {
        return ((PackItem) this.differ.currentList.get(position)) instanceof TelegramPackItem ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        if (holder instanceof PackViewHolder) {
            PackViewHolder packViewHolder = (PackViewHolder) holder;
            PackItem packItem = (PackItem) this.differ.currentList.get(position);
            // Read once, so every slot in a row uses the same loading mode.
            boolean loadFull = this.loadFullImages;
            ArrayList stickerViews = packViewHolder.stickerViews;
            // Visibility 0 is VISIBLE and 8 is GONE. The new badge shows only while isNew is set
            // and datetime is less than 259200000 ms old (3 × 86,400,000 ms, i.e. three days). The
            // add button hides once the pack is added.
            Oi oi = packViewHolder.binding;
            ((MaterialTextView) oi.e).setText(packItem.name);
            ((MaterialTextView) oi.d).setText(packViewHolder.itemView.getContext().getString(2131886158, Integer.valueOf(packItem.count)));
            ((AppCompatImageView) oi.c).setVisibility(packItem.isAnimated ? 0 : 8);
            ((AppCompatImageView) oi.g).setVisibility(packItem.isLocked ? 0 : 8);
            ((AppCompatImageView) oi.f).setVisibility((!packItem.isNew || System.currentTimeMillis() - packItem.datetime >= 259200000) ? 8 : 0);
            ((MaterialButton) oi.b).setVisibility(packItem.isAdded ? 8 : 0);
            try {
                int size = stickerViews.size();
                // The loop runs over the slot views and uses the same index into
                // packItem.stickers. Slots past the end of the array are hidden and cleared.
                for (int index = 0; index < size; index++) {
                    ((StickerSlotBinding) stickerViews.get(index)).frame.setVisibility(index < packItem.stickers.length ? 0 : 8);
                    Sticker sticker = index < packItem.stickers.length ? packItem.stickers[index] : null;
                    File file = null;
                    // A null sticker leaves file null, so that slot is cleared.
                    if (sticker != null) {
                        Context context = packViewHolder.itemView.getContext();
                        file = StickerFileKt.findFile(sticker, context);
                    }
                    // Clearing the bitmap stops a recycled row from showing another pack's image.
                    if (file == null || !file.exists()) {
                        ((StickerSlotBinding) stickerViews.get(index)).image.setImageBitmap(null);
                    } else if (loadFull) {
                        ((ImageRequest) ((ImageRequest) ImageLoader.with(((StickerSlotBinding) stickerViews.get(index)).image).asFull()).load(file)).prepare().listener(new StickerLoadListener(packViewHolder, index, 0)).into(((StickerSlotBinding) stickerViews.get(index)).image);
                    } else {
                        ((ImageRequest) ImageLoader.with(((StickerSlotBinding) stickerViews.get(index)).image).asPreview().load(file)).prepare().listener(new StickerLoadListener(packViewHolder, index, 1)).into(((StickerSlotBinding) stickerViews.get(index)).image);
                    }
                }
            } catch (Exception e) {
                // A failure while filling slots is logged and swallowed. The text and badges set
                // above remain.
                Logger logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                Logger.log(args);
            }
            // Pack rows are finished at this point.
            return;
        }
        if (holder instanceof InfoViewHolder) {
            // The page is loaded on every bind. A background colour of 0 is fully transparent.
            LayoutBinding layoutBinding = ((InfoViewHolder) holder).binding;
            ((WebView) layoutBinding.child).loadUrl("https://stickers-info.example/stickers_info/android?lang=en");
            ((WebView) layoutBinding.child).getSettings().setJavaScriptEnabled(true);
            ((WebView) layoutBinding.child).setBackgroundColor(0);
        }
    }

    @Override
    public final ItemHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // The info layout requires its WebView. If it is absent, creation fails with that view's
        // resource name.
        if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(2131492928, parent, false);
            WebView webView = (WebView) MainLooperExecutor.findChildViewById(view, 2131296824);
            if (webView != null) {
                return new InfoViewHolder(new LayoutBinding((ConstraintLayout) view, 15, webView));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296824)));
        }
        LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
        View rootView = inflater2.inflate(2131492925, parent, false);
        // missingId always holds the ID currently being looked up. The final exception therefore
        // names the first view that was not found.
        int missingId = 2131296327;
        MaterialButton materialButton = (MaterialButton) MainLooperExecutor.findChildViewById(rootView, 2131296327);
        if (materialButton != null) {
            missingId = 2131296338;
            AppCompatImageView appCompatImageView = (AppCompatImageView) MainLooperExecutor.findChildViewById(rootView, 2131296338);
            if (appCompatImageView != null) {
                missingId = 2131296404;
                MaterialTextView materialTextView = (MaterialTextView) MainLooperExecutor.findChildViewById(rootView, 2131296404);
                if (materialTextView != null) {
                    missingId = 2131296596;
                    MaterialTextView materialTextView2 = (MaterialTextView) MainLooperExecutor.findChildViewById(rootView, 2131296596);
                    if (materialTextView2 != null) {
                        missingId = 2131296607;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) MainLooperExecutor.findChildViewById(rootView, 2131296607);
                        if (appCompatImageView2 != null) {
                            missingId = 2131296654;
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) MainLooperExecutor.findChildViewById(rootView, 2131296654);
                            if (appCompatImageView3 != null) {
                                missingId = 2131296744;
                                View slotView1 = MainLooperExecutor.findChildViewById(rootView, 2131296744);
                                if (slotView1 != null) {
                                    StickerSlotBinding slot1 = StickerSlotBinding.bind(slotView1);
                                    missingId = 2131296745;
                                    View slotView2 = MainLooperExecutor.findChildViewById(rootView, 2131296745);
                                    if (slotView2 != null) {
                                        StickerSlotBinding slot2 = StickerSlotBinding.bind(slotView2);
                                        missingId = 2131296746;
                                        View slotView3 = MainLooperExecutor.findChildViewById(rootView, 2131296746);
                                        if (slotView3 != null) {
                                            StickerSlotBinding slot3 = StickerSlotBinding.bind(slotView3);
                                            missingId = 2131296747;
                                            View slotView4 = MainLooperExecutor.findChildViewById(rootView, 2131296747);
                                            if (slotView4 != null) {
                                                StickerSlotBinding slot4 = StickerSlotBinding.bind(slotView4);
                                                missingId = 2131296748;
                                                View slotView5 = MainLooperExecutor.findChildViewById(rootView, 2131296748);
                                                if (slotView5 != null) {
                                                    StickerSlotBinding slot5 = StickerSlotBinding.bind(slotView5);
                                                    // The row widgets and the five slot bindings are
                                                    // gathered into one object for the holder.
                                                    Oi oi = new Oi(0);
                                                    oi.a = (ConstraintLayout) rootView;
                                                    oi.b = materialButton;
                                                    oi.c = appCompatImageView;
                                                    oi.d = materialTextView;
                                                    oi.e = materialTextView2;
                                                    oi.f = appCompatImageView2;
                                                    oi.g = appCompatImageView3;
                                                    oi.h = slot1;
                                                    oi.i = slot2;
                                                    oi.j = slot3;
                                                    oi.k = slot4;
                                                    oi.l = slot5;
                                                    // The holder gets the callback so it can report pack
                                                    // actions.
                                                    return new PackViewHolder(this.callback, oi);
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
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Returns null instead of throwing when the position is out of range or the lookup fails.
     * Callers must handle null.
     */
    public final PackItem getItemAt(int position) {
        try {
            return (PackItem) this.differ.currentList.get(position);
        } catch (Exception e) {
            Logger logger = LoggerHolder.logger;
            Object[] args = new Object[0];
            logger.getClass();
            Logger.log(args);
            return null;
        }
    }
}
