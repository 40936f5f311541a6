// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.foundation.layout.PaddingKt
// (Dp values arrive unboxed, as float; $default masks pass through so Compose's own defaults apply).
package androidx.compose.b.e;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;

public final class bc {
    private bc() {}

    private static final String K = "androidx.compose.foundation.layout.PaddingKt";
    private static final MethodHandle PAD4 = ComposeMH.find(K, "padding-qDBjuR0", Modifier.class, Modifier.class, float.class, float.class, float.class, float.class);
    private static final MethodHandle PAD4_D = ComposeMH.find(K, "padding-qDBjuR0$default", Modifier.class, Modifier.class, float.class, float.class, float.class, float.class, int.class, Object.class);
    private static final MethodHandle PAD2_D = ComposeMH.find(K, "padding-VpY3zN4$default", Modifier.class, Modifier.class, float.class, float.class, int.class, Object.class);
    private static final MethodHandle PAD1 = ComposeMH.find(K, "padding-3ABfNKs", Modifier.class, Modifier.class, float.class);
    private static final MethodHandle PV1 = ComposeMH.find(K, "PaddingValues-0680j_4", PaddingValues.class, float.class);
    private static final MethodHandle PV2 = ComposeMH.find(K, "PaddingValues-YgX7TsA", PaddingValues.class, float.class, float.class);
    private static final MethodHandle PV2_D = ComposeMH.find(K, "PaddingValues-YgX7TsA$default", PaddingValues.class, float.class, float.class, int.class, Object.class);
    private static final MethodHandle PV4 = ComposeMH.find(K, "PaddingValues-a9UjIt4", PaddingValues.class, float.class, float.class, float.class, float.class);
    private static final MethodHandle PV4_D = ComposeMH.find(K, "PaddingValues-a9UjIt4$default", PaddingValues.class, float.class, float.class, float.class, float.class, int.class, Object.class);

    /** Modifier.padding(start, top, end, bottom) */
    public static Modifier a(Modifier m, float start, float top, float end, float bottom) {
        try { return (Modifier) PAD4.invokeExact(m, start, top, end, bottom); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** Modifier.padding(start, top, end, bottom) with the $default mask */
    public static Modifier a(Modifier m, float start, float top, float end, float bottom, int mask) {
        try { return (Modifier) PAD4_D.invokeExact(m, start, top, end, bottom, mask, (Object) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** Modifier.padding(horizontal, vertical) with the $default mask */
    public static Modifier a(Modifier m, float horizontal, float vertical, int mask) {
        try { return (Modifier) PAD2_D.invokeExact(m, horizontal, vertical, mask, (Object) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** Modifier.padding(all) */
    public static Modifier a(Modifier m, float all) {
        try { return (Modifier) PAD1.invokeExact(m, all); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** Modifier.padding(paddingValues) */
    public static Modifier a(Modifier m, PaddingValues values) { return PaddingKt.padding(m, values); }

    /** PaddingValues(all) */
    public static PaddingValues a(float all) {
        try { return (PaddingValues) PV1.invokeExact(all); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** PaddingValues(horizontal, vertical) */
    public static PaddingValues a(float horizontal, float vertical) {
        try { return (PaddingValues) PV2.invokeExact(horizontal, vertical); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** PaddingValues(horizontal, vertical) with the $default mask */
    public static PaddingValues a(float horizontal, float vertical, int mask) {
        try { return (PaddingValues) PV2_D.invokeExact(horizontal, vertical, mask, (Object) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** PaddingValues(start, top, end, bottom) */
    public static PaddingValues a(float start, float top, float end, float bottom) {
        try { return (PaddingValues) PV4.invokeExact(start, top, end, bottom); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** PaddingValues(start, top, end, bottom) with the $default mask */
    public static PaddingValues a(float start, float top, float end, float bottom, int mask) {
        try { return (PaddingValues) PV4_D.invokeExact(start, top, end, bottom, mask, (Object) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
