// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.ComposedModifierKt.
package androidx.compose.ui;

import androidx.compose.runtime.Composer;

public final class s_2 {
    private s_2() {}

    /** materializeModifier(composer, modifier): what inlined Layout code calls */
    public static Modifier a(Composer composer, Modifier modifier) { return ComposedModifierKt.materializeModifier(composer, modifier); }
}
