// Stand-in part of the library-name shim (Compose): second shortened name (the decompiler split j and j_2) of androidx.compose.runtime.internal.ComposableLambdaKt.
// The lambdas come back wrapped (obfshim.ComposeArityLambda) when their block takes more than two arguments, so that
// the shortened code's casts to (Scope, Composer, Int) -> Unit hold.
package androidx.compose.d.d;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import obfshim.ComposeArityLambda;

public final class j {
    private j() {}

    /** composableLambdaInstance(key, tracked, block) */
    @SuppressWarnings("unchecked")
    public static <T> T a(int key, boolean tracked, Object block) {
        return (T) ComposeArityLambda.wrap(ComposableLambdaKt.composableLambdaInstance(key, tracked, block), block);
    }

    /** rememberComposableLambda(key, tracked, block, composer, changed) */
    @SuppressWarnings("unchecked")
    public static <T> T a(int key, boolean tracked, Object block, Composer composer, int changed) {
        return (T) ComposeArityLambda.wrap(
                ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed), block);
    }
}
