// Stand-in part of the library-name shim (Compose): boxes an unboxed androidx.compose.ui.unit.TextUnit (its long).
package androidx.compose.ui.w;

import androidx.compose.ui.unit.TextUnit;
import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;

final class ComposeTextCalls {
    private ComposeTextCalls() {}

    private static final MethodHandle BOX = ComposeMH.find("androidx.compose.ui.unit.TextUnit", "box-impl", TextUnit.class, long.class);

    static TextUnit textUnit(long packed) {
        try { return (TextUnit) BOX.invokeExact(packed); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
