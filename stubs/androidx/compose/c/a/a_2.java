// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material.icons.Icons
// (a() = the Filled set).
package androidx.compose.c.a;

import androidx.compose.material.icons.Icons;

public final class a_2 {
    private a_2() {}

    public static Icons.Filled a() { return Icons.Filled.INSTANCE; }
}
