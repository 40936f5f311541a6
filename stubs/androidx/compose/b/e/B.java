// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.foundation.layout.BoxKt.
package androidx.compose.b.e;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class B {
    private B() {}

    /** maybeCachedBoxMeasurePolicy(contentAlignment, propagateMinConstraints): what the inlined Box calls */
    public static MeasurePolicy a(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** Box(modifier): a box without content */
    public static void a(Modifier modifier, Composer composer, int changed) { BoxKt.Box(modifier, composer, changed); }
}
