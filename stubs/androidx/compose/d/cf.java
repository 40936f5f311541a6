// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.runtime.SnapshotStateKt.
package androidx.compose.d;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import java.lang.invoke.MethodHandle;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import obfshim.ComposeMH;

public final class cf {
    private cf() {}

    private static final MethodHandle MUTABLE_STATE_OF_DEFAULT = ComposeMH.find("androidx.compose.runtime.SnapshotStateKt",
            "mutableStateOf$default", MutableState.class, Object.class, SnapshotMutationPolicy.class, int.class, Object.class);

    /** mutableStateOf(value, policy) with its $default mask: Compose's own default policy applies. */
    @SuppressWarnings("unchecked")
    public static <T> MutableState<T> a(T value, SnapshotMutationPolicy<T> policy, int mask, Object marker) {
        try {
            return (MutableState<T>) MUTABLE_STATE_OF_DEFAULT.invokeExact((Object) value, policy, mask, marker);
        } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** StateFlow.collectAsState(context, composer, changed, defaults) */
    public static <T> State<T> a(StateFlow<? extends T> flow, CoroutineContext context, Composer composer, int changed, int defaults) {
        return SnapshotStateKt.collectAsState(flow, context, composer, changed, defaults);
    }

    /** rememberUpdatedState(value, composer, changed) */
    public static <T> State<T> a(T value, Composer composer, int changed) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, changed);
    }

    /** snapshotFlow(block) */
    public static <T> Flow<T> b(Function0<? extends T> block) { return SnapshotStateKt.snapshotFlow(block); }

    /** mutableStateMapOf() */
    public static <K, V> SnapshotStateMap<K, V> f() { return SnapshotStateKt.mutableStateMapOf(); }
}
