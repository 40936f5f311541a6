// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material.icons.Icons.Filled.
package androidx.compose.c.a;

import androidx.compose.material.icons.Icons;

public final class b_2 {
    private b_2() {}

    public static final Icons.Filled a = Icons.Filled.INSTANCE;
}
