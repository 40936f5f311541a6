// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.foundation.layout.RowScopeInstance.
package androidx.compose.b.e;

import androidx.compose.foundation.layout.RowScopeInstance;

public final class bv {
    private bv() {}

    public static final RowScopeInstance a = RowScopeInstance.INSTANCE;
}
