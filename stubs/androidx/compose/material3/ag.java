// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material3.CardKt, in lowered
// form. By the order of its declarations: a = Card(modifier, ...) and Card(onClick, ...) (different JVM signatures),
// b = OutlinedCard(modifier, ...) (the second card of the signature of Card(modifier, ...)).
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ag {
    private ag() {}

    /** Card(onClick, modifier, enabled, shape, colors, elevation, border, interactionSource, content) */
    public static void a(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, CardColors colors,
                         CardElevation elevation, BorderStroke border, MutableInteractionSource interactionSource,
                         Object content,
                         Composer composer, int changed, int defaults) {
        CardKt.Card(onClick, modifier, enabled, shape, colors, elevation, border, interactionSource, (Function3) content, composer, changed, defaults);
    }

    /** Card(modifier, shape, colors, elevation, border, content) */
    public static void a(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border,
                         Object content, Composer composer, int changed, int defaults) {
        CardKt.Card(modifier, shape, colors, elevation, border, (Function3) content, composer, changed, defaults);
    }

    /** OutlinedCard(modifier, shape, colors, elevation, border, content) */
    public static void b(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border,
                         Object content,
                         Composer composer, int changed, int defaults) {
        CardKt.OutlinedCard(modifier, shape, colors, elevation, border, (Function3) content, composer, changed, defaults);
    }
}
