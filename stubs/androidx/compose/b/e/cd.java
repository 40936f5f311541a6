// Stand-in part of the library-name shim (Compose): shortened name of
// androidx.compose.foundation.layout.WindowInsetsPadding_skikoKt; `a` is the first of its paddings, safeDrawingPadding
// (on desktop every window inset is zero, so all of them pad by nothing).
package androidx.compose.b.e;

import androidx.compose.foundation.layout.WindowInsetsPadding_skikoKt;
import androidx.compose.ui.Modifier;

public final class cd {
    private cd() {}

    public static Modifier a(Modifier m) { return WindowInsetsPadding_skikoKt.safeDrawingPadding(m); }
}
