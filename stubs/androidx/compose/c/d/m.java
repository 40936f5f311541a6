// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material.pullrefresh.PullRefreshStateKt.
package androidx.compose.c.d;

import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import obfshim.ComposeMH;

public final class m {
    private m() {}

    private static final MethodHandle REMEMBER = ComposeMH.find("androidx.compose.material.pullrefresh.PullRefreshStateKt",
            "rememberPullRefreshState-UuyPYSY", PullRefreshState.class, boolean.class, Function0.class, float.class, float.class,
            Composer.class, int.class, int.class);

    /** rememberPullRefreshState(refreshing, onRefresh, refreshThreshold, refreshingOffset) */
    public static PullRefreshState a(boolean refreshing, Function0<?> onRefresh, float threshold, float offset, Composer composer, int changed, int defaults) {
        try { return (PullRefreshState) REMEMBER.invokeExact(refreshing, (Function0) onRefresh, threshold, offset, composer, changed, defaults); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
