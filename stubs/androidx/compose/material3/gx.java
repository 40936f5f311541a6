// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material3.SkikoMenu_skikoKt: DropdownMenu and DropdownMenuItem in lowered form.
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;
import java.lang.invoke.MethodHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import obfshim.ComposeMH;

/**
 * Composable slots come in as Object and are cast before the call: Function3 for the menu content,
 * and Function2 for the item's text and icons. A value of another type therefore fails at run time
 * with a ClassCastException, where the library's typed parameters would reject it at compile time.
 */
public final class gx {
    private gx() {}

    private static final MethodHandle MENU = ComposeMH.find("androidx.compose.material3.SkikoMenu_skikoKt", "DropdownMenu-IlH_yew",
            void.class, boolean.class, Function0.class, Modifier.class, long.class, ScrollState.class, PopupProperties.class,
            Shape.class, long.class, float.class, float.class, BorderStroke.class, Function3.class, Composer.class,
            int.class, int.class, int.class);

    /** DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor,
     *  tonalElevation, shadowElevation, border, content) */
    public static void a(boolean expanded, Function0<Unit> onDismissRequest, Modifier modifier, long offset, ScrollState scrollState,
                         PopupProperties properties, Shape shape, long containerColor, float tonalElevation, float shadowElevation,
                         BorderStroke border, Object content,
                         Composer composer, int changed, int changed1, int defaults) {
        try {
            MENU.invokeExact(expanded, (Function0) onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor,
                    tonalElevation, shadowElevation, border, (Function3) content, composer, changed, changed1, defaults);
        } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, interactionSource) */
    public static void a(Object text, Function0<Unit> onClick, Modifier modifier,
                         Object leadingIcon,
                         Object trailingIcon, boolean enabled, MenuItemColors colors,
                         PaddingValues contentPadding, MutableInteractionSource interactionSource,
                         Composer composer, int changed, int defaults) {
        SkikoMenu_skikoKt.DropdownMenuItem((Function2) text, onClick, modifier, (Function2) leadingIcon, (Function2) trailingIcon, enabled, colors, contentPadding,
                interactionSource, composer, changed, defaults);
    }
}
