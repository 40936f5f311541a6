// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material.icons.filled.SendKt.
// The filled icons' short names follow the icon set's order (c = Clear, f = Search), so g comes after Search; of the
// core icons there (Send, Settings, Share, Star, Warning, ...) the pickup location rows' "go to" icon is Send.
package androidx.compose.c.a.a;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SendKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class g_2 {
    private g_2() {}

    /** Icons.Filled.Send */
    public static ImageVector a(Icons.Filled filled) { return SendKt.getSend(filled); }
}
