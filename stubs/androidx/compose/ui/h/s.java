// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.graphics.Color's statics
// (colours travel unboxed, as the Color's long). Companion colours kept by the shrinker, in declaration order:
// d=White, g=Transparent, h=Unspecified.
package androidx.compose.ui.h;

import androidx.compose.ui.graphics.Color;
import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;

public final class s {
    private s() {}

    private static final MethodHandle COPY_D = ComposeMH.find("androidx.compose.ui.graphics.Color", "copy-wmQWz5c$default",
            long.class, long.class, float.class, float.class, float.class, float.class, int.class, Object.class);
    private static final MethodHandle BOX = ComposeMH.find("androidx.compose.ui.graphics.Color", "box-impl", Color.class, long.class);
    private static final MethodHandle WHITE = getter("getWhite-0d7_KjU");
    private static final MethodHandle TRANSPARENT = getter("getTransparent-0d7_KjU");
    private static final MethodHandle UNSPECIFIED = getter("getUnspecified-0d7_KjU");

    private static MethodHandle getter(String name) {
        try {
            return java.lang.invoke.MethodHandles.publicLookup().findVirtual(Color.Companion.class, name,
                    java.lang.invoke.MethodType.methodType(long.class)).bindTo(Color.Companion);
        } catch (ReflectiveOperationException e) { throw new ExceptionInInitializerError(e); }
    }

    private static long get(MethodHandle h) {
        try { return (long) h.invokeExact(); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** Color.White */
    public static long d() { return get(WHITE); }
    /** Color.Transparent */
    public static long g() { return get(TRANSPARENT); }
    /** Color.Unspecified */
    public static long h() { return get(UNSPECIFIED); }

    /** the boxed Color of an unboxed colour */
    public static Color i(long color) { try { return (Color) BOX.invokeExact(color); } catch (Throwable t) { throw ComposeMH.rethrow(t); } }

    /** Color.copy(alpha, red, green, blue) with the $default mask */
    public static long a(long color, float alpha, float red, float green, float blue, int mask) {
        try { return (long) COPY_D.invokeExact(color, alpha, red, green, blue, mask, (Object) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
