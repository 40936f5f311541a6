// Stand-in part of the library-name shim (Compose): the source-signature overload of the compose-lowered label
// (LabelText.kt), which clean callers (LegendComposables.kt, as Label) call as label(modifier = ..., text = ...).
// A modifier left out is passed as defaulted, so label's own default padding applies; a null text is drawn as
// the empty label.
package no.callelor.ui.labels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
fun label(text: String?, modifier: Modifier? = null) =
    label(text.orEmpty(), modifier ?: Modifier, currentComposer, 0, if (modifier == null) 2 else 0)
