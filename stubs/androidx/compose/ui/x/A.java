// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.unit.TextUnit's statics
// (the functions of an unboxed TextUnit, a long).
package androidx.compose.ui.x;

import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;

public final class A {
    private A() {}

    private static final String K = "androidx.compose.ui.unit.TextUnit";
    private static final MethodHandle VALUE = ComposeMH.find(K, "getValue-impl", float.class, long.class);
    private static final MethodHandle TO_STRING = ComposeMH.find(K, "toString-impl", String.class, long.class);
    private static final MethodHandle HASH = ComposeMH.find(K, "hashCode-impl", int.class, long.class);
    private static final MethodHandle EQUALS = ComposeMH.find(K, "equals-impl0", boolean.class, long.class, long.class);

    /**
     * The value is read once by reflection in the static block, and if that fails the class never
     * initializes; in Compose, TextUnit.Unspecified is a plain constant.
     */
    private static final long UNSPECIFIED;
    static {
        try {
            Object companion = Class.forName(K).getField("Companion").get(null);
            UNSPECIFIED = (long) java.lang.invoke.MethodHandles.publicLookup().findVirtual(companion.getClass(), "getUnspecified-XSAIIZE",
                    java.lang.invoke.MethodType.methodType(long.class)).invoke(companion);
        } catch (Throwable t) { throw new ExceptionInInitializerError(t); }
    }

    /** TextUnit.Unspecified */
    public static long b() { return UNSPECIFIED; }

    /** TextUnit.value */
    public static float f(long unit) {
        try { return (float) VALUE.invokeExact(unit); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** TextUnit.toString() */
    public static String a(long unit) {
        try { return (String) TO_STRING.invokeExact(unit); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** TextUnit.hashCode() */
    public static int g(long unit) {
        try { return (int) HASH.invokeExact(unit); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** TextUnit == TextUnit */
    public static boolean a(long a, long b) {
        try { return (boolean) EQUALS.invokeExact(a, b); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
