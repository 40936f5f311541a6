// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material.pullrefresh.PullRefreshIndicatorKt.
package androidx.compose.c.d;

import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;

public final class c_2 {
    private c_2() {}

    private static final MethodHandle INDICATOR = ComposeMH.find("androidx.compose.material.pullrefresh.PullRefreshIndicatorKt",
            "PullRefreshIndicator-jB83MbM", void.class, boolean.class, PullRefreshState.class, Modifier.class, long.class, long.class,
            boolean.class, Composer.class, int.class, int.class);

    /** PullRefreshIndicator(refreshing, state, modifier, backgroundColor, contentColor, scale) */
    public static void a(boolean refreshing, PullRefreshState state, Modifier modifier, long background, long content, boolean scale,
                         Composer composer, int changed, int defaults) {
        try { INDICATOR.invokeExact(refreshing, state, modifier, background, content, scale, composer, changed, defaults); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
