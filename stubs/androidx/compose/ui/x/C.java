// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.unit.TextUnitKt
// (TextUnit values travel unboxed, as long).
package androidx.compose.ui.x;

import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;

public final class C {
    private C() {}

    private static final MethodHandle SP_INT = ComposeMH.find("androidx.compose.ui.unit.TextUnitKt", "getSp", long.class, int.class);
    private static final MethodHandle SP_FLOAT = ComposeMH.find("androidx.compose.ui.unit.TextUnitKt", "getSp", long.class, float.class);

    private static final MethodHandle CHECK = ComposeMH.find("androidx.compose.ui.unit.TextUnitKt", "checkArithmetic-NB67dxo", void.class, long.class, long.class);

    /** checkArithmetic(a, b): both TextUnits specified and of the same type */
    public static void a(long a, long b) {
        try { CHECK.invokeExact(a, b); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    private static final MethodHandle PACK = ComposeMH.find("androidx.compose.ui.unit.TextUnitKt", "pack", long.class, long.class, float.class);

    /** pack(unitType, value): a TextUnit of that type and value */
    public static long a(long unitType, float value) {
        try { return (long) PACK.invokeExact(unitType, value); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** n.sp */
    public static long a(int value) {
        try { return (long) SP_INT.invokeExact(value); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** n.sp */
    public static long a(float value) {
        try { return (long) SP_FLOAT.invokeExact(value); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
