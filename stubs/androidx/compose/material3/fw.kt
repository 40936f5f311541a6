// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material3.ScaffoldDefaults.
// Its one use (`fw.a`, clean code, read as a WindowInsets beside `WindowInsets.statusBars`) is the object's only
// member, contentWindowInsets; the class sits between OutlinedTextFieldKt (fc) and SearchBarDefaults (fH) as
// ScaffoldDefaults does among material3's classes.
package androidx.compose.material3

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable

object fw {
    /** ScaffoldDefaults.contentWindowInsets */
    val a: WindowInsets
        @Composable get() = ScaffoldDefaults.contentWindowInsets
}
