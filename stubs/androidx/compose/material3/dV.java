// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material3.MaterialTheme:
// a=colorScheme, b=typography, c=shapes; the field b is MaterialTheme.$stable (its bits in `changed` flags).
package androidx.compose.material3;

import androidx.compose.runtime.Composer;

public final class dV {
    private dV() {}

    public static final int b = MaterialTheme.$stable;

    public static ColorScheme a(Composer composer, int changed) { return MaterialTheme.INSTANCE.getColorScheme(composer, changed); }
    public static Typography b(Composer composer, int changed) { return MaterialTheme.INSTANCE.getTypography(composer, changed); }
    public static Shapes c(Composer composer, int changed) { return MaterialTheme.INSTANCE.getShapes(composer, changed); }
}
