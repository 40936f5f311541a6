// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material3.MaterialThemeKt.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class dW {
    private dW() {}

    /** MaterialTheme(colorScheme, shapes, typography, content) */
    public static void a(ColorScheme colorScheme, Shapes shapes, Typography typography,
                         Object content, Composer composer, int changed, int defaults) {
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, (Function2) content, composer, changed, defaults);
    }
}
