// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.foundation.layout.RowScopeInstance,
// and RowScope.weight in its $default form (shortened code calls it as a static of RowScope, which a typealias of the
// interface cannot hold; the few callers name bv instead).
package androidx.compose.b.e;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;

public final class bv {
    private bv() {}

    public static final RowScopeInstance a = RowScopeInstance.INSTANCE;

    private static final MethodHandle WEIGHT_D = ComposeMH.find("androidx.compose.foundation.layout.RowScope$DefaultImpls",
            "weight$default", Modifier.class, RowScope.class, Modifier.class, float.class, boolean.class, int.class, Object.class);

    /** RowScope.weight(modifier, weight, fill) with the $default mask */
    public static Modifier a(RowScope scope, Modifier modifier, float weight, boolean fill, int mask, Object marker) {
        try { return (Modifier) WEIGHT_D.invokeExact(scope, modifier, weight, fill, mask, marker); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
