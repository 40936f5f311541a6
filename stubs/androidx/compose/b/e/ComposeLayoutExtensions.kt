// Stand-in part of the library-name shim (Compose): the shortened top-level extensions of
// androidx.compose.foundation.layout that clean source imports by name (import androidx.compose.b.e.a / c / d):
// a = Modifier.padding(start, top, end, bottom), c = Modifier.fillMaxSize(), d = WindowInsets.statusBars (it follows
// ime and navigationBars in declaration order; on desktop every window inset is zero).
package androidx.compose.b.e

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.a(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    padding(start = start, top = top, end = end, bottom = bottom)

fun Modifier.c(): Modifier = fillMaxSize()

val WindowInsets.Companion.d: WindowInsets
    @Composable get() = statusBars
