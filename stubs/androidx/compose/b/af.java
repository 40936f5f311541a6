// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.foundation.ClickableKt.
package androidx.compose.b;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import java.lang.invoke.MethodHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import obfshim.ComposeMH;

public final class af {
    private af() {}

    private static final MethodHandle CLICKABLE_D = ComposeMH.find("androidx.compose.foundation.ClickableKt",
            "clickable-oSLSa3U$default", Modifier.class, Modifier.class, boolean.class, String.class, Role.class,
            MutableInteractionSource.class, Function0.class, int.class, Object.class);

    /** Modifier.clickable(enabled, onClickLabel, role, interactionSource, onClick) with the $default mask */
    public static Modifier a(Modifier m, boolean enabled, String onClickLabel, Role role,
                             MutableInteractionSource interactionSource, Function0<Unit> onClick, int mask) {
        try {
            return (Modifier) CLICKABLE_D.invokeExact(m, enabled, onClickLabel, role, interactionSource, (Function0) onClick, mask, (Object) null);
        } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
