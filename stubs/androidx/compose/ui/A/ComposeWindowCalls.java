// Stand-in part of the library-name shim (Compose): the defaults constructor of androidx.compose.ui.window.PopupProperties.
package androidx.compose.ui.A;

import androidx.compose.ui.window.PopupProperties;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import obfshim.ComposeMH;

final class ComposeWindowCalls {
    private ComposeWindowCalls() {}

    private static final MethodHandle CTOR_D = ComposeMH.ctor("androidx.compose.ui.window.PopupProperties",
            boolean.class, boolean.class, boolean.class, boolean.class, boolean.class, int.class, DefaultConstructorMarker.class);

    static PopupProperties popupProperties(boolean f1, boolean f2, boolean f3, boolean f4, boolean f5, int mask) {
        try { return (PopupProperties) CTOR_D.invokeExact(f1, f2, f3, f4, f5, mask, (DefaultConstructorMarker) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
