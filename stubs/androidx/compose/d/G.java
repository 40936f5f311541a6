// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.runtime.CompositionLocalKt.
package androidx.compose.d;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class G {
    private G() {}

    /** staticCompositionLocalOf(defaultFactory) */
    public static <T> ProvidableCompositionLocal<T> a(Function0<? extends T> defaultFactory) {
        return CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }

    /** CompositionLocalProvider(value, content, composer, changed) */
    public static void a(ProvidedValue<?> value, Object content, Composer composer, int changed) {
        // Content is cast to Function2 here, so a value of another type throws ClassCastException
        // before Compose is reached, unlike the library's typed composable parameter.
        CompositionLocalKt.CompositionLocalProvider(value, (Function2) content, composer, changed);
    }
}
