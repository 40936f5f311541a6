// Stand-in part of the library-name shim (Compose): the source-signature overload of the compose-lowered
// StatusIndicator (StatusIndicator.kt), which clean callers (ListItemContent.kt) call as
// StatusIndicator(modifier = ..., status = ..., onClick = ...); onClick is what the lowered code names onRetry.
package no.callelor.ui.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
fun StatusIndicator(status: Boolean?, modifier: Modifier = Modifier, onClick: () -> Unit) =
    StatusIndicator(status, modifier, onClick, currentComposer, 0)
