// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.foundation.DarkThemeKt.
package androidx.compose.b;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;

public final class aF {
    private aF() {}

    /** isSystemInDarkTheme(composer, changed) */
    public static boolean a(Composer composer, int changed) { return DarkThemeKt.isSystemInDarkTheme(composer, changed); }
}
