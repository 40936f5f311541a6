// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material.icons.filled.ArrowDropDownKt.
package androidx.compose.c.a.a;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowDropDownKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class b {
    private b() {}

    /** Icons.Filled.ArrowDropDown */
    public static ImageVector a(Icons.Filled filled) { return ArrowDropDownKt.getArrowDropDown(filled); }
}
