// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.runtime.Updater (the statics
// that inlined Layout/Row/Column/Box code calls: "set-impl" and "reconcile-impl").
package androidx.compose.d;

import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import obfshim.ComposeMH;

public final class cz {
    private cz() {}

    private static final String UPDATER = "androidx.compose.runtime.Updater";
    private static final MethodHandle SET = ComposeMH.find(UPDATER, "set-impl", void.class, Composer.class, Object.class, Function2.class);
    private static final MethodHandle SET_INT = ComposeMH.find(UPDATER, "set-impl", void.class, Composer.class, int.class, Function2.class);
    private static final MethodHandle RECONCILE = ComposeMH.find(UPDATER, "reconcile-impl", void.class, Composer.class, Function1.class);

    /** Updater.set(value, block) */
    public static <T, V> void a(Composer composer, V value, Function2<? super T, ? super V, Unit> block) {
        try { SET.invokeExact(composer, (Object) value, (Function2) block); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** Updater.set(value: Int, block) */
    public static <T> void a(Composer composer, int value, Function2<? super T, ? super Integer, Unit> block) {
        try { SET_INT.invokeExact(composer, value, (Function2) block); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** Updater.reconcile(block) */
    public static <T> void a(Composer composer, Function1<? super T, Unit> block) {
        try { RECONCILE.invokeExact(composer, (Function1) block); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
