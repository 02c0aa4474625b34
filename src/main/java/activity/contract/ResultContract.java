/*
 * Fixes both type parameters of ActivityResultContract to Object, so subclasses cast their own
 * input and output. getSynchronousResult defaults to null, so the request is launched unless a
 * subclass overrides it.
 */
package activity.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;

public abstract class ResultContract extends ActivityResultContract<Object, Object> {
   public abstract Intent createIntent(Context context, Object input);

   public ActivityResultContract.SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
      Intrinsics.checkNotNullParameter(context, "context");
      return null;
   }

   public abstract Object parseResult(int resultCode, Intent intent);
}
