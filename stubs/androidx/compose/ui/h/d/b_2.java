// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.graphics.vector.ImageVector,
// whose only use in shortened code is its stability bits in `changed` flags.
package androidx.compose.ui.h.d;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class b_2 {
    private b_2() {}

    /** ImageVector.$stable */
    public static final int b = ImageVector.$stable;
}
