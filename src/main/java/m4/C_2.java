package m4;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Flow operators under the name the compiled code uses: conflate and mapLatest. */
public final class C_2 {
    private C_2() {
    }

    public static Flow i(Flow flow) {
        return FlowKt.conflate(flow);
    }

    public static Flow L(Flow flow, Function2 transform) {
        return FlowKt.mapLatest(flow, transform);
    }
}
