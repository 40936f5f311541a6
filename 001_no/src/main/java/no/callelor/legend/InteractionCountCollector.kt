/*
 * Adds one to the shared MutableIntState for each x or f interaction and subtracts one for each y,
 * w or g it collects.
 */
package no.callelor.legend

import androidx.compose.b.c.f
import androidx.compose.b.c.g
import androidx.compose.b.c.w
import androidx.compose.b.c.x
import androidx.compose.b.c.y
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector

// Counts the interactions that have started and not yet ended
internal class InteractionCountCollector<T>(
    private val count: MutableIntState,
) : FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {
        // Any other interaction type matches no branch and leaves the count as it is.
        when (value) {
            is x, is f -> count.intValue++

            is y, is w, is g -> count.intValue--
        }
    }
}
