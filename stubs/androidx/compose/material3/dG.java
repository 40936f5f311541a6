// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material3.IconButtonKt: a = FilledIconButton, b = FilledTonalIconButton, in lowered form.
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class dG {
    private dG() {}

    public static void a(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, IconButtonColors colors,
                         MutableInteractionSource interactionSource, Function2<? super Composer, ? super Integer, Unit> content,
                         Composer composer, int changed, int defaults) {
        IconButtonKt.FilledIconButton(onClick, modifier, enabled, shape, colors, interactionSource, content, composer, changed, defaults);
    }

    public static void b(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, IconButtonColors colors,
                         MutableInteractionSource interactionSource, Function2<? super Composer, ? super Integer, Unit> content,
                         Composer composer, int changed, int defaults) {
        IconButtonKt.FilledTonalIconButton(onClick, modifier, enabled, shape, colors, interactionSource, content, composer, changed, defaults);
    }
}
