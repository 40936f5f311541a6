// Stand-in part of the library-name shim (Compose): the $default forms of scope members that shortened code calls as
// statics of the scope interface (bu.a = RowScope.weight, B.a = LazyListScope.item, c_2.a = LazyItemScope.animateItem).
// Those names are typealiases of the interfaces (so lambdas over the scopes pass unchanged), and an interface without
// a companion cannot also hold statics under the same name, so those few call lines name this class instead.
// Also LazyListScope.items with a lowered item lambda, which only the JVM signature accepts.
package obfshim;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ComposeScopeCalls {
    private ComposeScopeCalls() {}

    private static final MethodHandle WEIGHT_D = ComposeMH.find("androidx.compose.foundation.layout.RowScope$DefaultImpls",
            "weight$default", Modifier.class, RowScope.class, Modifier.class, float.class, boolean.class, int.class, Object.class);
    private static final MethodHandle ITEM_D = ComposeMH.find("androidx.compose.foundation.lazy.LazyListScope$DefaultImpls",
            "item$default", void.class, LazyListScope.class, Object.class, Object.class, Function3.class, int.class, Object.class);
    private static final MethodHandle ANIMATE_ITEM_D = ComposeMH.find("androidx.compose.foundation.lazy.LazyItemScope$DefaultImpls",
            "animateItem$default", Modifier.class, LazyItemScope.class, Modifier.class, FiniteAnimationSpec.class,
            FiniteAnimationSpec.class, FiniteAnimationSpec.class, int.class, Object.class);

    /** RowScope.weight(modifier, weight, fill) with the $default mask */
    public static Modifier weight(RowScope scope, Modifier modifier, float weight, boolean fill, int mask, Object marker) {
        try { return (Modifier) WEIGHT_D.invokeExact(scope, modifier, weight, fill, mask, marker); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** LazyListScope.item(key, contentType, content) with the $default mask */
    public static void item(LazyListScope scope, Object key, Object contentType, Function3 content, int mask, Object marker) {
        try { ITEM_D.invokeExact(scope, key, contentType, content, mask, marker); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** LazyListScope.items(count, key, contentType, itemContent), the content a lowered composable lambda */
    public static void items(LazyListScope scope, int count, Function1 key, Function1 contentType, Object itemContent) {
        scope.items(count, key, contentType, (Function4) itemContent);
    }

    /** LazyItemScope.animateItem(modifier, fadeInSpec, placementSpec, fadeOutSpec) with the $default mask */
    public static Modifier animateItem(LazyItemScope scope, Modifier modifier, FiniteAnimationSpec fadeIn, FiniteAnimationSpec placement,
                                       FiniteAnimationSpec fadeOut, int mask, Object marker) {
        try { return (Modifier) ANIMATE_ITEM_D.invokeExact(scope, modifier, fadeIn, placement, fadeOut, mask, marker); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
