// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.runtime.EffectsKt (the call
// that the inlined rememberCoroutineScope makes).
package androidx.compose.d;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ac {
    private ac() {}

    /** createCompositionCoroutineScope(context, composer) */
    public static CoroutineScope a(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }
}
