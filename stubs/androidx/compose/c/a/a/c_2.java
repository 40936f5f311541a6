// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material.icons.filled.ClearKt.
// The app's filled icons take their short names in the order of the icon set (Add, ArrowDropDown = b, Clear, Close,
// Refresh, Search), so c is Clear: the search field's trailing clear icon beside f = Search.
package androidx.compose.c.a.a;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class c_2 {
    private c_2() {}

    /** Icons.Filled.Clear */
    public static ImageVector a(Icons.Filled filled) { return ClearKt.getClear(filled); }
}
