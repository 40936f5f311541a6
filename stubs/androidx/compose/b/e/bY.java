// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.foundation.layout.WindowInsetsKt.
package androidx.compose.b.e;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;

public final class bY {
    private bY() {}

    private static final MethodHandle INSETS_DP_D = ComposeMH.find("androidx.compose.foundation.layout.WindowInsetsKt",
            "WindowInsets-a9UjIt4$default", WindowInsets.class, float.class, float.class, float.class, float.class, int.class, Object.class);

    /** WindowInsets.asPaddingValues() */
    public static PaddingValues a(WindowInsets insets, Composer composer, int changed) {
        return WindowInsetsKt.asPaddingValues(insets, composer, changed);
    }

    /** WindowInsets(left, top, right, bottom: Dp) with the $default mask */
    public static WindowInsets a(float left, float top, float right, float bottom, int mask) {
        try { return (WindowInsets) INSETS_DP_D.invokeExact(left, top, right, bottom, mask, (Object) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
