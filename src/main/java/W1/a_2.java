package W1;

import android.database.Cursor;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Coroutine launch, viewModelScope and Room's DBUtil.query under the name the compiled code uses. */
public final class a_2 {
    private a_2() {
    }

    /** launch(scope, context, start, block) with Kotlin's default-argument mask, as async.CoroutineBuilders does it. */
    public static Job o0(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return async.CoroutineBuilders.launch(scope, context, start, block, defaults);
    }

    public static CoroutineScope d0(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static Cursor y0(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(database, query, maybeCopy, null);
    }

    /** Preconditions.checkArgument: IllegalArgumentException with message unless ok. */
    public static void j(String message, boolean ok) {
        if (!ok) throw new IllegalArgumentException(message);
    }
}
