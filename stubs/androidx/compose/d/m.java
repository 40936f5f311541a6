// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.runtime.ComposablesKt.
package androidx.compose.d;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;

public final class m {
    private m() {}

    /** invalidApplier() */
    public static void a() { ComposablesKt.invalidApplier(); }

    /** getCurrentCompositeKeyHashCode(composer, changed) */
    public static long d(Composer composer, int changed) {
        return ComposablesKt.getCurrentCompositeKeyHashCode(composer, changed);
    }
}
