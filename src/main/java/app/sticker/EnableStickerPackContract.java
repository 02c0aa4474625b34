/*
 * Builds the intent that asks the app handling the ENABLE_STICKER_PACK action to add a sticker
 * pack, then turns that app's result code into the pack id. createIntent stores the id in packId
 * and parseResult reads it back, so parseResult gives a meaningful id only after createIntent has
 * run on the same instance.
 */
package app.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import activity.contract.ResultContract;

import kotlin.jvm.internal.Intrinsics;
import model.PackInput;


/**
 * Asks WhatsApp to add a sticker pack and yields the pack id once it was added.
 */
abstract public class EnableStickerPackContract extends ResultContract {
    /**
     * Set by createIntent and read by parseResult; it stays null until createIntent has run.
     */
    public String packId;
    @Override
    public final Intent createIntent(Context context, Object __input) {
        PackInput input = (PackInput) __input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        packId = input.id;
        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", packId);
        intent.putExtra("sticker_pack_authority", "com.lanberia.app.wasticker.love.stickercontentprovider");
        intent.putExtra("sticker_pack_name", input.name);
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // Any code other than RESULT_OK, cancellation included, yields the empty string rather
        // than null.
        return resultCode == Activity.RESULT_OK ? packId : "";
    }
}
