// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.draw.AlphaKt.
package androidx.compose.ui.e;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;

public final class a {
    private a() {}

    /** Modifier.alpha(alpha) */
    public static Modifier a(Modifier m, float alpha) { return AlphaKt.alpha(m, alpha); }
}
