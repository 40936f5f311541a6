package no.callelor.legend

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

// Effect block that keeps count in step with the interactions of this source
internal fun InteractionSource.interactionCountEffect(
    count: MutableIntState,
): suspend CoroutineScope.() -> Unit = {
    interactions.collect(InteractionCountCollector<Interaction>(count))
}
