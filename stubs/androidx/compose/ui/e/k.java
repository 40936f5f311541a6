// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.draw.DrawModifierKt.
package androidx.compose.ui.e;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class k {
    private k() {}

    /** Modifier.drawWithContent(onDraw) */
    public static Modifier c(Modifier m, Function1<? super ContentDrawScope, Unit> onDraw) { return DrawModifierKt.drawWithContent(m, onDraw); }
}
