package Y3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Kotlin's SuspendLambda: the base of the suspend blocks written in Java. */
public abstract class h_2 extends SuspendLambda {
    public h_2(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
