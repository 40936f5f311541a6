// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.animation.AnimationModifierKt.
package androidx.compose.a;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function2;
import obfshim.ComposeMH;

public final class u {
    private u() {}

    private static final MethodHandle ANIMATE_D = ComposeMH.find("androidx.compose.animation.AnimationModifierKt", "animateContentSize$default",
            Modifier.class, Modifier.class, FiniteAnimationSpec.class, Function2.class, int.class, Object.class);

    /** Modifier.animateContentSize(animationSpec, finishedListener) with the $default mask */
    public static Modifier a(Modifier m, FiniteAnimationSpec spec, Function2 finished, int mask) {
        try { return (Modifier) ANIMATE_D.invokeExact(m, spec, finished, mask, (Object) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
