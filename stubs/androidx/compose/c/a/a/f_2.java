// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material.icons.filled.SearchKt
// (the icon drawn with the content description "Search"; see c_2 for the order of the short names).
package androidx.compose.c.a.a;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class f_2 {
    private f_2() {}

    /** Icons.Filled.Search */
    public static ImageVector a(Icons.Filled filled) { return SearchKt.getSearch(filled); }
}
