// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material3.ContentColorKt.
package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;

public final class bG {
    private bG() {}

    /** LocalContentColor */
    public static ProvidableCompositionLocal<Color> a() { return ContentColorKt.getLocalContentColor(); }
}
