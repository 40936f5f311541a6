// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material3.IconKt
// (Icon(painter or image vector, contentDescription, modifier, tint) in its lowered JVM form, tint unboxed).
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;

public final class dI {
    private dI() {}

    private static final String K = "androidx.compose.material3.IconKt";
    private static final MethodHandle PAINTER = ComposeMH.find(K, "Icon-ww6aTOc", void.class, Painter.class, String.class,
            Modifier.class, long.class, Composer.class, int.class, int.class);
    private static final MethodHandle VECTOR = ComposeMH.find(K, "Icon-ww6aTOc", void.class, ImageVector.class, String.class,
            Modifier.class, long.class, Composer.class, int.class, int.class);

    public static void a(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        try { PAINTER.invokeExact(painter, contentDescription, modifier, tint, composer, changed, defaults); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    public static void a(ImageVector vector, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        try { VECTOR.invokeExact(vector, contentDescription, modifier, tint, composer, changed, defaults); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
