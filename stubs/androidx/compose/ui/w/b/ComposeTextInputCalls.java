// Stand-in part of the library-name shim (Compose): the defaults constructor of androidx.compose.ui.text.input.TextFieldValue.
package androidx.compose.ui.w.b;

import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import obfshim.ComposeMH;

final class ComposeTextInputCalls {
    private ComposeTextInputCalls() {}

    private static final MethodHandle CTOR_D = ComposeMH.ctor("androidx.compose.ui.text.input.TextFieldValue",
            String.class, long.class, TextRange.class, int.class, DefaultConstructorMarker.class);

    static TextFieldValue textFieldValue(String text, long selection, TextRange composition, int mask) {
        try { return (TextFieldValue) CTOR_D.invokeExact(text, selection, composition, mask, (DefaultConstructorMarker) null); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
