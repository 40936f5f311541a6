// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.foundation.layout.SizeKt.
// The letters follow SizeKt's declaration order per JVM signature: (Modifier, Dp) a=width b=height c=size ...
// g=fillMaxWidth(fraction); (Modifier, Float, mask) a=fillMaxWidth b=fillMaxHeight c=fillMaxSize.
package androidx.compose.b.e;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;

public final class bx {
    private bx() {}

    private static final String K = "androidx.compose.foundation.layout.SizeKt";
    private static final MethodHandle WIDTH = ComposeMH.find(K, "width-3ABfNKs", Modifier.class, Modifier.class, float.class);
    private static final MethodHandle HEIGHT = ComposeMH.find(K, "height-3ABfNKs", Modifier.class, Modifier.class, float.class);
    private static final MethodHandle SIZE = ComposeMH.find(K, "size-3ABfNKs", Modifier.class, Modifier.class, float.class);
    private static final MethodHandle SIZE2 = ComposeMH.find(K, "size-VpY3zN4", Modifier.class, Modifier.class, float.class, float.class);
    private static final MethodHandle WIDTH_IN = ComposeMH.find(K, "widthIn-VpY3zN4", Modifier.class, Modifier.class, float.class, float.class);
    private static final MethodHandle WIDTH_IN_D = ComposeMH.find(K, "widthIn-VpY3zN4$default", Modifier.class, Modifier.class, float.class, float.class, int.class, Object.class);
    private static final MethodHandle HEIGHT_IN_D = ComposeMH.find(K, "heightIn-VpY3zN4$default", Modifier.class, Modifier.class, float.class, float.class, int.class, Object.class);
    private static final MethodHandle SIZE_IN_D = ComposeMH.find(K, "sizeIn-qDBjuR0$default", Modifier.class, Modifier.class, float.class, float.class, float.class, float.class, int.class, Object.class);
    private static final MethodHandle WRAP_H_D = ComposeMH.find(K, "wrapContentHeight$default", Modifier.class, Modifier.class, Alignment.Vertical.class, boolean.class, int.class, Object.class);
    private static final MethodHandle FMW_D = ComposeMH.find(K, "fillMaxWidth$default", Modifier.class, Modifier.class, float.class, int.class, Object.class);
    private static final MethodHandle FMH_D = ComposeMH.find(K, "fillMaxHeight$default", Modifier.class, Modifier.class, float.class, int.class, Object.class);
    private static final MethodHandle FMS_D = ComposeMH.find(K, "fillMaxSize$default", Modifier.class, Modifier.class, float.class, int.class, Object.class);

    private static Modifier dp(MethodHandle h, Modifier m, float v) {
        try { return (Modifier) h.invokeExact(m, v); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    private static Modifier fill(MethodHandle h, Modifier m, float fraction, int mask) {
        try { return (Modifier) h.invokeExact(m, fraction, mask, (Object) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** Modifier.width(dp) */
    public static Modifier a(Modifier m, float width) { return dp(WIDTH, m, width); }
    /** Modifier.height(dp) */
    public static Modifier b(Modifier m, float height) { return dp(HEIGHT, m, height); }
    /** Modifier.size(dp) */
    public static Modifier c(Modifier m, float size) { return dp(SIZE, m, size); }
    /** Modifier.fillMaxWidth(fraction) */
    public static Modifier g(Modifier m, float fraction) { return SizeKt.fillMaxWidth(m, fraction); }
    /** Modifier.fillMaxSize(), as clean code calls it */
    public static Modifier c(Modifier m) { return fill(FMS_D, m, 0f, 1); }

    /** Modifier.size(width, height) */
    public static Modifier a(Modifier m, float width, float height) {
        try { return (Modifier) SIZE2.invokeExact(m, width, height); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** Modifier.fillMaxWidth(fraction) with the $default mask */
    public static Modifier a(Modifier m, float fraction, int mask) { return fill(FMW_D, m, fraction, mask); }
    /** Modifier.fillMaxHeight(fraction) with the $default mask */
    public static Modifier b(Modifier m, float fraction, int mask) { return fill(FMH_D, m, fraction, mask); }
    /** Modifier.fillMaxSize(fraction) with the $default mask */
    public static Modifier c(Modifier m, float fraction, int mask) { return fill(FMS_D, m, fraction, mask); }

    /** Modifier.widthIn(min, max) with the $default mask */
    public static Modifier a(Modifier m, float min, float max, int mask) {
        try { return (Modifier) WIDTH_IN_D.invokeExact(m, min, max, mask, (Object) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** Modifier.heightIn(min, max) with the $default mask */
    public static Modifier b(Modifier m, float min, float max, int mask) {
        try { return (Modifier) HEIGHT_IN_D.invokeExact(m, min, max, mask, (Object) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** Modifier.wrapContentHeight(align, unbounded) with the $default mask */
    public static Modifier a(Modifier m, Alignment.Vertical align, boolean unbounded, int mask) {
        try { return (Modifier) WRAP_H_D.invokeExact(m, align, unbounded, mask, (Object) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** Modifier.sizeIn(minWidth, minHeight, maxWidth, maxHeight) with the $default mask */
    public static Modifier a(Modifier m, float minWidth, float minHeight, float maxWidth, float maxHeight, int mask) {
        try { return (Modifier) SIZE_IN_D.invokeExact(m, minWidth, minHeight, maxWidth, maxHeight, mask, (Object) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** Modifier.widthIn(min, max) */
    public static Modifier b(Modifier m, float min, float max) {
        try { return (Modifier) WIDTH_IN.invokeExact(m, min, max); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
