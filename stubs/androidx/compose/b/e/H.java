// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.foundation.layout.BoxWithConstraintsKt.
package androidx.compose.b.e;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class H {
    private H() {}

    /** BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content, composer, changed, defaults) */
    public static void a(Modifier modifier, Alignment alignment, boolean propagateMinConstraints,
                         Object content,
                         Composer composer, int changed, int defaults) {
        BoxWithConstraintsKt.BoxWithConstraints(modifier, alignment, propagateMinConstraints, (Function3) content, composer, changed, defaults);
    }
}
