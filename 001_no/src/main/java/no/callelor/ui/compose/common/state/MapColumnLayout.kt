package no.callelor.ui.compose.common.state

import androidx.compose.d.cf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

/**
 * The flow-to-state read of the screens that are kept in their compiled form (the composer and
 * change flags passed by hand).
 */
object MapColumnLayout {
    /** [flow] as Compose state, collected on the composition's own context. */
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer, changed: Int): State<T> =
        // Defaults mask 1: the coroutine context is left at its default.
        cf.a(flow, null, composer, changed and 0xe, 1)

    /** The same read as the screens in source form call it: [isLargeLayout] as Compose state. */
    @Composable
    operator fun <T> invoke(isLargeLayout: StateFlow<T>): State<T> = collectState(isLargeLayout)
}
