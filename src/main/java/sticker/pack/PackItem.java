/*
 * Immutable list-row model for a sticker pack, holding its identity, display flags, timestamp,
 * total sticker count and a short preview array. The second constructor copies these from a
 * PackAndSticker, so count can be larger than stickers.length. toString prints the preview length
 * rather than count, and it reads the id through getId so that subclasses can report their own id.
 */
package sticker.pack;

import com.lanberia.app.common.data.PackAndSticker;
import com.lanberia.app.common.data.Sticker;
import kotlin.jvm.internal.Intrinsics;

public class PackItem {

    public final String id;
    public final String name;
    public final boolean isNew;
    public final boolean isAnimated;
    public final boolean isLocked;
    public final boolean isAdded;
    public final long datetime;
    public final int count;
    public final Sticker[] stickers;

    public PackItem(String id, String name, boolean isNew, boolean isAnimated, boolean isLocked, boolean isAdded, long datetime, int count, Sticker[] stickers) {
        // Only id and name are null-checked, and either one throws if null; stickers and the other
        // references are stored unchecked.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.isNew = isNew;
        this.isAnimated = isAnimated;
        this.isLocked = isLocked;
        this.isAdded = isAdded;
        this.datetime = datetime;
        this.count = count;
        this.stickers = stickers;
    }

    /**
     * The row of a pack: its sticker count and its first five stickers (the row's thumbnails).
     */
    public PackItem(PackAndSticker pack) {
        this(pack.getPack().getId(), pack.getPack().getName(), pack.getPack().isNew(), pack.getPack().isAnimated(), pack.getPack().isLocked(),
                pack.getPack().isAdded(), pack.getPack().getDatetime(), pack.getStickers().size(),
                pack.getStickers().subList(0, Math.min(5, pack.getStickers().size())).toArray(new Sticker[0]));
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "PackItem(id='" + getId() + "', name='" + name + "', isNew=" + isNew + ", isAnimated=" + isAnimated + ", isLocked=" + isLocked + ", isAdded=" + isAdded + ", datetime=" + datetime + ", count=" + count + ", stickers=" + stickers.length + ")";
    }
}
