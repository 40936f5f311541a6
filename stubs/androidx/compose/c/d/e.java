// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material.pullrefresh.PullRefreshKt.
package androidx.compose.c.d;

import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;

public final class e {
    private e() {}

    private static final MethodHandle PULL_D = ComposeMH.find("androidx.compose.material.pullrefresh.PullRefreshKt", "pullRefresh$default",
            Modifier.class, Modifier.class, PullRefreshState.class, boolean.class, int.class, Object.class);

    /** Modifier.pullRefresh(state, enabled) with the $default mask */
    public static Modifier a(Modifier m, PullRefreshState state, boolean enabled, int mask) {
        try { return (Modifier) PULL_D.invokeExact(m, state, enabled, mask, (Object) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
