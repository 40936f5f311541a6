package no.callelor.ui.compose.components.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow
import no.callelor.ui.compose.common.state.collectState as collectComposeState

/** A state flow read as Compose state, as the screens that are kept in their compiled form call it. */
object FlowStateKt {
    /** [flow] as Compose state: the caller recomposes on every new value. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun <T> collectState(flow: StateFlow<T>, composer: Composer, changed: Int): State<T> {
        val body: @Composable () -> State<T> = { flow.collectComposeState() }
        return (body as (Composer, Int) -> State<T>)(composer, 0)
    }
}
