// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.node.ComposeUiNode.Companion
// (Kotlin-internal, reachable from Java); the decompiler split it into k and k_2.
package androidx.compose.ui.o;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class k {
    private k() {}

    private static final ComposeUiNode.Companion C = ComposeUiNode.Companion;

    /** Constructor */
    public static obfshim.ComposeNodeFactory a() { return obfshim.ComposeNodeFactory.INSTANCE; }
    /** SetModifier */
    public static Function2<ComposeUiNode, Modifier, Unit> c() { return C.getSetModifier(); }
    /** SetResolvedCompositionLocals */
    public static Function2<ComposeUiNode, CompositionLocalMap, Unit> d() { return C.getSetResolvedCompositionLocals(); }
    /** SetMeasurePolicy */
    public static Function2<ComposeUiNode, MeasurePolicy, Unit> e() { return C.getSetMeasurePolicy(); }
    /** SetCompositeKeyHash */
    public static Function2<ComposeUiNode, Integer, Unit> f() { return C.getSetCompositeKeyHash(); }
    /** ApplyOnDeactivatedNodeAssertion */
    public static Function1<ComposeUiNode, Unit> g() { return C.getApplyOnDeactivatedNodeAssertion(); }
}
