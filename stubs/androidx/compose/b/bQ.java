// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.foundation.ScrollKt.
package androidx.compose.b;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;

public final class bQ {
    private bQ() {}

    private static final String K = "androidx.compose.foundation.ScrollKt";
    private static final MethodHandle VERTICAL_D = ComposeMH.find(K, "verticalScroll$default", Modifier.class, Modifier.class,
            ScrollState.class, boolean.class, FlingBehavior.class, boolean.class, int.class, Object.class);
    private static final MethodHandle HORIZONTAL_D = ComposeMH.find(K, "horizontalScroll$default", Modifier.class, Modifier.class,
            ScrollState.class, boolean.class, FlingBehavior.class, boolean.class, int.class, Object.class);

    /** rememberScrollState(initial, composer, changed, defaults) */
    public static ScrollState a(int initial, Composer composer, int changed, int defaults) {
        return ScrollKt.rememberScrollState(initial, composer, changed, defaults);
    }

    /** Modifier.verticalScroll(state, enabled, flingBehavior, reverseScrolling) with the $default mask */
    public static Modifier a(Modifier m, ScrollState state, boolean enabled, FlingBehavior fling, boolean reverse, int mask) {
        try { return (Modifier) VERTICAL_D.invokeExact(m, state, enabled, fling, reverse, mask, (Object) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** Modifier.horizontalScroll(state, enabled, flingBehavior, reverseScrolling) with the $default mask */
    public static Modifier b(Modifier m, ScrollState state, boolean enabled, FlingBehavior fling, boolean reverse, int mask) {
        try { return (Modifier) HORIZONTAL_D.invokeExact(m, state, enabled, fling, reverse, mask, (Object) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
