// Stand-in part of the library-name shim (Compose): the source-signature overload of the compose-lowered Spacer16
// (Spacer16.kt), which clean callers (Notice.kt, FormField.kt) call as Spacer16(). Same package, so their existing
// import sees both; it runs the lowered function with the current composer and "compare everything" flags.
package no.callelor.topbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

@Composable
fun Spacer16() = Spacer16(currentComposer, 0)
