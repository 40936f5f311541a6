// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.unit.DensityKt.
package androidx.compose.ui.x;

import androidx.compose.ui.unit.Density;
import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;

public final class f {
    private f() {}

    private static final MethodHandle DENSITY_D = ComposeMH.find("androidx.compose.ui.unit.DensityKt", "Density$default",
            Density.class, float.class, float.class, int.class, Object.class);

    /** Density(density, fontScale) with the $default mask */
    public static Density a(float density, float fontScale, int mask) {
        try { return (Density) DENSITY_D.invokeExact(density, fontScale, mask, (Object) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
