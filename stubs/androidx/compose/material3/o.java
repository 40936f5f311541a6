// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material3.BadgeKt, in lowered
// form: a(badge, modifier, content, ...) = BadgedBox, a(modifier, containerColor, contentColor, content, ...) = Badge
// (JVM name "Badge-eopBjH0": value-class colours, so through a MethodHandle). Composable lambdas are taken as Object.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function3;
import obfshim.ComposeMH;

public final class o {
    private o() {}

    private static final MethodHandle BADGE = ComposeMH.find("androidx.compose.material3.BadgeKt", "Badge-eopBjH0", void.class,
            Modifier.class, long.class, long.class, Function3.class, Composer.class, int.class, int.class);

    public static void a(Object badge, Modifier modifier, Object content, Composer composer, int changed, int defaults) {
        BadgeKt.BadgedBox((Function3) badge, modifier, (Function3) content, composer, changed, defaults);
    }

    public static void a(Modifier modifier, long containerColor, long contentColor, Object content, Composer composer,
                         int changed, int defaults) {
        try {
            BADGE.invokeExact(modifier, containerColor, contentColor, (Function3) content, composer, changed, defaults);
        } catch (Throwable t) {
            throw ComposeMH.rethrow(t);
        }
    }
}
