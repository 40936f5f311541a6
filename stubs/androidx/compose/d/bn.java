// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.runtime.ProvidedValue, whose
// only use in shortened code is its stability bits in `changed` flags.
package androidx.compose.d;

import androidx.compose.runtime.ProvidedValue;

public final class bn {
    private bn() {}

    /** ProvidedValue.$stable */
    public static final int a = ProvidedValue.$stable;
}
