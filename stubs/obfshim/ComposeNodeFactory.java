// Stand-in part of the library-name shim (Compose): ComposeUiNode.Constructor as its own type, so that the shortened
// composer.a(factory) (createNode) is told apart by type from composer.a(value) (updateRememberedValue) when the
// remembered value is itself a () -> T lambda.
package obfshim;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class ComposeNodeFactory implements Function0<ComposeUiNode> {
    public static final ComposeNodeFactory INSTANCE = new ComposeNodeFactory();

    private final Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();

    private ComposeNodeFactory() {}

    @Override
    public ComposeUiNode invoke() { return constructor.invoke(); }
}
