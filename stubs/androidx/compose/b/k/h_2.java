// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.foundation.shape.RoundedCornerShapeKt
// (the decompiler split it into h and h_2).
package androidx.compose.b.k;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;

public final class h_2 {
    private h_2() {}

    private static final String K = "androidx.compose.foundation.shape.RoundedCornerShapeKt";
    private static final MethodHandle ALL = ComposeMH.find(K, "RoundedCornerShape-0680j_4", RoundedCornerShape.class, float.class);
    private static final MethodHandle CORNERS_D = ComposeMH.find(K, "RoundedCornerShape-a9UjIt4$default", RoundedCornerShape.class,
            float.class, float.class, float.class, float.class, int.class, Object.class);

    /** CircleShape */
    public static RoundedCornerShape a() { return RoundedCornerShapeKt.getCircleShape(); }

    /** RoundedCornerShape(size: Dp) */
    public static RoundedCornerShape a(float size) {
        try { return (RoundedCornerShape) ALL.invokeExact(size); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart: Dp) with the $default mask */
    public static RoundedCornerShape a(float topStart, float topEnd, float bottomEnd, float bottomStart, int mask) {
        try { return (RoundedCornerShape) CORNERS_D.invokeExact(topStart, topEnd, bottomEnd, bottomStart, mask, (Object) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
