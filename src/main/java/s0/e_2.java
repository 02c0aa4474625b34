package s0;

import androidx.room.CoroutinesRoom;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The block of CoroutinesRoom.createFlow: emits the callable's result now and again each time one
 * of the tables changes.
 */
public final class e_2 implements Function2<FlowCollector, Continuation, Object> {
    public final boolean inTransaction;
    public final A_2 db;
    public final String[] tableNames;
    public final Callable callable;

    public e_2(boolean inTransaction, A_2 db, String[] tableNames, Callable callable, Continuation continuation) {
        this.inTransaction = inTransaction;
        this.db = db;
        this.tableNames = tableNames;
        this.callable = callable;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        return FlowKt.emitAll(collector, CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable), continuation);
    }
}
