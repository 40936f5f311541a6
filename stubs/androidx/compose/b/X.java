// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.foundation.BorderKt.
package androidx.compose.b;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;

public final class X {
    private X() {}

    private static final MethodHandle BORDER = ComposeMH.find("androidx.compose.foundation.BorderKt", "border-xT4_qwU",
            Modifier.class, Modifier.class, float.class, long.class, Shape.class);

    /** Modifier.border(width, color, shape) */
    public static Modifier a(Modifier m, float width, long color, Shape shape) {
        try { return (Modifier) BORDER.invokeExact(m, width, color, shape); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
