package no.callelor.ui.core.compose.border

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** [value] in pixels at the current density, for drawing code that works in pixels. */
@Composable
@ReadOnlyComposable
fun measureFloat(value: Dp): Float = with(LocalDensity.current) { value.toPx() }
