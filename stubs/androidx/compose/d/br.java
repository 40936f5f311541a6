// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.runtime.RecomposeScopeImplKt.
package androidx.compose.d;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class br {
    private br() {}

    /** updateChangedFlags(flags) */
    public static int a(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
}
