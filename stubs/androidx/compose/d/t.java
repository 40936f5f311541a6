// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.runtime.Composer.Companion.
package androidx.compose.d;

import androidx.compose.runtime.Composer;

public final class t {
    private t() {}

    /** Composer.Empty: the marker of a slot that holds nothing yet. */
    public static Object a() { return Composer.Companion.getEmpty(); }
}
