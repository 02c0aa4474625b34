/*
 * Pack row identified only by telegramId, with placeholder base fields. Equality, hashing, getId
 * and toString all use telegramId alone.
 */
package sticker.pack;

import com.lanberia.app.common.data.Sticker;
import kotlin.jvm.internal.Intrinsics;

public final class TelegramPackItem extends PackItem {

    public final String telegramId;

    public TelegramPackItem(String telegramId) {
        // The preview array has five null slots, so code that reads stickers from this item gets
        // null elements.
        super(telegramId, "", false, false, false, false, 0L, 0, new Sticker[5]);
        // The super call has already null-checked the same value as id, so a null argument fails
        // there first.
        Intrinsics.checkNotNullParameter(telegramId, "id");
        this.telegramId = telegramId;
    }

    @Override
    public final String getId() {
        return telegramId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TelegramPackItem)) {
            return false;
        }
        TelegramPackItem other = (TelegramPackItem) o;
        return Intrinsics.areEqual(this.telegramId, other.telegramId);
    }

    @Override
    public final int hashCode() {
        return this.telegramId.hashCode();
    }

    @Override
    public final String toString() {
        return "TelegramItem(id=" + this.telegramId + ")";
    }
}
