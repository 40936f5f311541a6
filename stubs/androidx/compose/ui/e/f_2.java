// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.draw.ClipKt.
package androidx.compose.ui.e;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

public final class f_2 {
    private f_2() {}

    /** Modifier.clip(shape) */
    public static Modifier a(Modifier m, Shape shape) { return ClipKt.clip(m, shape); }
}
