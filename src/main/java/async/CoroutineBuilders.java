/*
 * Lets Java call kotlinx.coroutines builders whose Kotlin defaults or suspend lambdas would
 * otherwise have to be spelled out by hand.
 */
package async;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * launch with Kotlin's default-argument mask: bit 1 leaves the context empty, bit 2 starts at once.
 */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        // Bit 1 set means the caller passed no context, so the given one is ignored. For example,
        // defaults 3 takes both defaults.
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            // Index 0 is the first CoroutineStart constant, DEFAULT. An index outside the enum
            // throws ArrayIndexOutOfBoundsException.
            start = 0;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.values()[start], block);
    }

    /** CoroutineScope(context). */
    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** async { block() } in the scope: the Deferred holds what the suspend block returns. */
    public static Deferred<Object> startDeferred(CoroutineScope scope, Function1<? super Continuation<? super Object>, ?> block) {
        // The async block's scope argument is dropped and only the continuation is passed on, so
        // block runs as a plain suspend function.
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2<CoroutineScope, Continuation<? super Object>, Object>) (ignored, continuation) -> block.invoke(continuation));
    }
}
