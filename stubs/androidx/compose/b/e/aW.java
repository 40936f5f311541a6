// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.foundation.layout.OffsetKt.
package androidx.compose.b.e;

import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;

public final class aW {
    private aW() {}

    private static final MethodHandle OFFSET_D = ComposeMH.find("androidx.compose.foundation.layout.OffsetKt",
            "offset-VpY3zN4$default", Modifier.class, Modifier.class, float.class, float.class, int.class, Object.class);

    /** Modifier.offset(x, y) with the $default mask */
    public static Modifier a(Modifier m, float x, float y, int mask) {
        try { return (Modifier) OFFSET_D.invokeExact(m, x, y, mask, (Object) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
