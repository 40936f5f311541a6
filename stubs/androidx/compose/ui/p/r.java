// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.platform.CompositionLocalsKt.
package androidx.compose.ui.p;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public final class r {
    private r() {}

    /** LocalDensity */
    public static ProvidableCompositionLocal<Density> d() { return CompositionLocalsKt.getLocalDensity(); }
}
