// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material3.IconButtonKt, in lowered
// form: a = IconButton(..., colors, interactionSource, shape, content) and FilledIconButton(..., shape, colors,
// interactionSource, content) and OutlinedIconButton(..., shape, colors, border, interactionSource, content) (same
// name, different JVM signatures), b = FilledTonalIconButton.
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content comes in as Object and is cast to Function2 before the library call, so a
 * value of another type fails at run time with a ClassCastException, where the library's typed
 * parameter would reject it at compile time.
 */
public final class dG {
    private dG() {}

    public static void a(Function0<Unit> onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
                         MutableInteractionSource interactionSource, Shape shape, Object content,
                         Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, shape, (Function2) content, composer, changed, defaults);
    }

    public static void a(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, IconButtonColors colors,
                         MutableInteractionSource interactionSource, Object content,
                         Composer composer, int changed, int defaults) {
        IconButtonKt.FilledIconButton(onClick, modifier, enabled, shape, colors, interactionSource, (Function2) content, composer, changed, defaults);
    }

    public static void a(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, IconButtonColors colors,
                         BorderStroke border, MutableInteractionSource interactionSource, Object content,
                         Composer composer, int changed, int defaults) {
        IconButtonKt.OutlinedIconButton(onClick, modifier, enabled, shape, colors, border, interactionSource, (Function2) content, composer, changed, defaults);
    }

    public static void b(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, IconButtonColors colors,
                         MutableInteractionSource interactionSource, Object content,
                         Composer composer, int changed, int defaults) {
        IconButtonKt.FilledTonalIconButton(onClick, modifier, enabled, shape, colors, interactionSource, (Function2) content, composer, changed, defaults);
    }
}
