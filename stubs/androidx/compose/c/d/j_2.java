// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material.pullrefresh.PullRefreshState,
// whose only use in shortened code is its stability bits in `changed` flags.
package androidx.compose.c.d;

import androidx.compose.material.pullrefresh.PullRefreshState;

public final class j_2 {
    private j_2() {}

    public static final int a = PullRefreshState.$stable;
}
