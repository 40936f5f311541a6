// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.foundation.layout.WindowInsets_notMobileKt
// (the composable WindowInsets.Companion getters): b=ime, c=navigationBars.
package androidx.compose.b.e;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_notMobileKt;
import androidx.compose.runtime.Composer;

public final class cn {
    private cn() {}

    /** WindowInsets.ime */
    public static WindowInsets b(Composer composer, int changed) {
        return WindowInsets_notMobileKt.getIme(WindowInsets.Companion, composer, changed);
    }

    /** WindowInsets.navigationBars */
    public static WindowInsets c(Composer composer, int changed) {
        return WindowInsets_notMobileKt.getNavigationBars(WindowInsets.Companion, composer, changed);
    }
}
