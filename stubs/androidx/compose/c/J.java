// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material.IconKt (Material 2).
package androidx.compose.c;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;

public final class J {
    private J() {}

    private static final MethodHandle ICON = ComposeMH.find("androidx.compose.material.IconKt", "Icon-ww6aTOc", void.class,
            Painter.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class);

    /** Icon(painter, contentDescription, modifier, tint) */
    public static void a(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        try { ICON.invokeExact(painter, contentDescription, modifier, tint, composer, changed, defaults); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
