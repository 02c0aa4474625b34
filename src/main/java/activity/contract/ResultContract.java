package activity.contract;

import android.content.Intent;

import androidx.activity.s_2;

public abstract class ResultContract {
   public abstract Intent createIntent(s_2 context, Object input);

   /**
    * A null result means no immediate answer. Subclasses override this to return one without
    * launching.
    */
   public WrapperAdapter getSynchronousResult(s_2 context, Object input) {
      J2.a_2.n("context", context);
      return null;
   }

   public abstract Object parseResult(int resultCode, Intent intent);
}
