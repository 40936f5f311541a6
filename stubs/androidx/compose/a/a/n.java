// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.animation.core.AnimationSpecKt.
package androidx.compose.a.a;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;
import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;

public final class n {
    private n() {}

    private static final MethodHandle TWEEN_D = ComposeMH.find("androidx.compose.animation.core.AnimationSpecKt", "tween$default",
            TweenSpec.class, int.class, int.class, Easing.class, int.class, Object.class);

    /** tween(durationMillis, delayMillis, easing) with the $default mask */
    @SuppressWarnings("unchecked")
    public static <T> TweenSpec<T> a(int duration, int delay, Easing easing, int mask) {
        try { return (TweenSpec<T>) TWEEN_D.invokeExact(duration, delay, easing, mask, (Object) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
