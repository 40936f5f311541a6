package no.callelor.ui.compose.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import no.callelor.common.Logger

/**
 * Logs, at debug level, each time the section [name] has been composed (after the composition is
 * applied), so the log shows which parts of a screen recompose and how often.
 */
@Composable
fun CompositionTrace(name: String) {
    SideEffect { Logger.d("CompositionTrace", name) }
}

/** Names the element [name] in the semantics tree, the name [CompositionTrace] logs for it. */
fun Modifier.compositionTrace(name: String): Modifier = testTag(name)
