// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.animation.core.AnimateAsStateKt.
package androidx.compose.a.a;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class f {
    private f() {}

    /** animateFloatAsState(targetValue, animationSpec, visibilityThreshold, label, finishedListener) */
    public static State<Float> a(float target, AnimationSpec<Float> spec, float threshold, String label,
                                 Function1<? super Float, Unit> finished, Composer composer, int changed, int defaults) {
        return AnimateAsStateKt.animateFloatAsState(target, spec, threshold, label, finished, composer, changed, defaults);
    }
}
