// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.foundation.layout.BoxScopeInstance.
package androidx.compose.b.e;

import androidx.compose.foundation.layout.BoxScopeInstance;

public final class F {
    private F() {}

    public static final BoxScopeInstance a = BoxScopeInstance.INSTANCE;
}
