package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Opens the preview of one pack: the input is the pack id, the output the result code.
 */
public final class SystemContract extends ActivityResultContract<String, Object> {
    public final int kind;

    public SystemContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, String packId) {
        return new Intent().setClassName(context, "com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity").putExtra("key_pack_id", packId);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return resultCode;
    }
}
