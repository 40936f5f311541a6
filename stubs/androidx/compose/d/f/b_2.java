// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.runtime.saveable.RememberSaveableKt.
package androidx.compose.d.f;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import kotlin.jvm.functions.Function0;

public final class b_2 {
    private b_2() {}

    /** rememberSaveable(inputs, init) */
    public static <T> T a(Object[] inputs, Function0<? extends T> init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, init, composer, changed);
    }
}
