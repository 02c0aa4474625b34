package adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanberia.app.common.data.Sticker
import com.lanberia.app.common.data.findFile
import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity
import kotlinx.coroutines.launch
import preview.openSticker
import util.onClick

/** The preview's sticker grid. A tap selects the sticker and opens its dialog. */
class StickerAdapter(private val activity: PackPreviewActivity) :
    ListAdapter<Sticker, StickerAdapter.Holder>(Diff) {

    /** The "animated" setting: animated stickers play in the grid while it is on. */
    @JvmField
    var loadFullImages = false

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    object Diff : DiffUtil.ItemCallback<Sticker>() {
        override fun areItemsTheSame(oldItem: Sticker, newItem: Sticker) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Sticker, newItem: Sticker) = oldItem == newItem
    }

    fun getSticker(position: Int): Sticker? = currentList.getOrNull(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Four square cells a row, as the grid in the layout has.
        val image = AppCompatImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.resources.displayMetrics.widthPixels / 4)
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val sticker = getItem(position)
        // Stickers show once downloaded; the list is submitted again when they are marked cached.
        val file = sticker.findFile(activity)
        val request = Glide.with(holder.image)
        (if (loadFullImages) request.asDrawable() else request.asBitmap()).load(file).fitCenter().into(holder.image)
        holder.image.onClick {
            activity.selectedPosition = holder.bindingAdapterPosition
            activity.lifecycleScope.launch(block = openSticker(activity, sticker))
        }
    }
}
