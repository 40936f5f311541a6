// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.foundation.BackgroundKt
// (colours arrive unboxed, as the Color's long).
package androidx.compose.b;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;

public final class v {
    private v() {}

    private static final String K = "androidx.compose.foundation.BackgroundKt";
    private static final MethodHandle BG = ComposeMH.find(K, "background-bw27NRU", Modifier.class, Modifier.class, long.class, Shape.class);
    private static final MethodHandle BG_D = ComposeMH.find(K, "background-bw27NRU$default", Modifier.class, Modifier.class, long.class, Shape.class, int.class, Object.class);

    /** Modifier.background(color, shape) */
    public static Modifier a(Modifier m, long color, Shape shape) {
        try { return (Modifier) BG.invokeExact(m, color, shape); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** Modifier.background(color, shape) with the $default mask */
    public static Modifier a(Modifier m, long color, Shape shape, int mask) {
        try { return (Modifier) BG_D.invokeExact(m, color, shape, mask, (Object) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
