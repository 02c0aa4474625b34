package activity.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.s_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ResultContract extends ActivityResultContract<Object, Object> {
   public abstract Intent createIntent(s_2 context, Object input);

   /**
    * A null result means no immediate answer. Subclasses override this to return one without
    * launching.
    */
   public WrapperAdapter getSynchronousResult(s_2 context, Object input) {
      Intrinsics.checkNotNullParameter(context, "context");
      return null;
   }

   public abstract Object parseResult(int resultCode, Intent intent);

   // The ActivityResultContract side: the registry calls these, and they hand on to the forms above.
   @Override
   public final Intent createIntent(Context context, Object input) {
      return createIntent(new s_2(context), input);
   }

   @Override
   public final ActivityResultContract.SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
      WrapperAdapter result = getSynchronousResult(new s_2(context), input);
      return result == null ? null : new ActivityResultContract.SynchronousResult<>(result.target);
   }
}
