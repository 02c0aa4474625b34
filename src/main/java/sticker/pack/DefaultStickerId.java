/*
 * Contract subclass whose constructor sets packId to an empty string.
 */
package sticker.pack;

import app.sticker.EnableStickerPackContract;

public final class DefaultStickerId extends EnableStickerPackContract {

    public DefaultStickerId() {
        packId = "";
    }
}
