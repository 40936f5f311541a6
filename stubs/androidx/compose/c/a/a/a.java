// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material.icons.filled.AddKt.
// The filled icons' short names follow the icon set's order (Add, ArrowDropDown = b, Clear = c, ...), so a is Add:
// the settings category's add button.
package androidx.compose.c.a.a;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class a {
    private a() {}

    /** Icons.Filled.Add */
    public static ImageVector a(Icons.Filled filled) { return AddKt.getAdd(filled); }
}
