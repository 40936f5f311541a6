// Stand-in part of the library-name shim (Compose): the lowered (explicit composer) calls into
// androidx.compose.foundation.layout that the Kotlin side of the shim cannot write itself.
package androidx.compose.b.e;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

final class ComposeLayoutCalls {
    private ComposeLayoutCalls() {}

    static void spacer(Modifier modifier, Composer composer, int changed) { SpacerKt.Spacer(modifier, composer, changed); }
}
