// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.foundation.layout.Arrangement.
// Letters follow Arrangement's declaration order: a=Start b=End c=Top d=Bottom e=Center f=SpaceEvenly
// g=SpaceBetween h=SpaceAround; a(dp)=spacedBy.
package androidx.compose.b.e;

import androidx.compose.foundation.layout.Arrangement;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import obfshim.ComposeMH;

public final class e {
    private e() {}

    private static final MethodHandle SPACED_BY;
    static {
        // If this lookup fails, class e never initializes, so even a() to h(), which need no
        // handle, throw, while Compose's own Arrangement getters work without it.
        try {
            SPACED_BY = MethodHandles.publicLookup().findVirtual(Arrangement.class, "spacedBy-0680j_4",
                    MethodType.methodType(Arrangement.HorizontalOrVertical.class, float.class));
        } catch (ReflectiveOperationException ex) { throw new ExceptionInInitializerError(ex); }
    }

    public static Arrangement.Horizontal a() { return Arrangement.INSTANCE.getStart(); }
    public static Arrangement.Horizontal b() { return Arrangement.INSTANCE.getEnd(); }
    public static Arrangement.Vertical c() { return Arrangement.INSTANCE.getTop(); }
    public static Arrangement.Vertical d() { return Arrangement.INSTANCE.getBottom(); }
    public static Arrangement.HorizontalOrVertical e() { return Arrangement.INSTANCE.getCenter(); }
    public static Arrangement.HorizontalOrVertical f() { return Arrangement.INSTANCE.getSpaceEvenly(); }
    public static Arrangement.HorizontalOrVertical g() { return Arrangement.INSTANCE.getSpaceBetween(); }
    public static Arrangement.HorizontalOrVertical h() { return Arrangement.INSTANCE.getSpaceAround(); }

    /** spacedBy(space) */
    public static Arrangement.HorizontalOrVertical a(float space) {
        try { return (Arrangement.HorizontalOrVertical) SPACED_BY.invokeExact(Arrangement.INSTANCE, space); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
