// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.unit.DpOffset's statics.
package androidx.compose.ui.x;

import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;

public final class j_2 {
    private j_2() {}

    private static final MethodHandle CTOR = ComposeMH.find("androidx.compose.ui.unit.DpOffset", "constructor-impl", long.class, long.class);

    /** DpOffset(packed x and y dp), as the unboxed long */
    public static long e(long packed) {
        try { return (long) CTOR.invokeExact(packed); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
