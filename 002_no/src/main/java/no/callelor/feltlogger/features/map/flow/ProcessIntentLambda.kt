/*
 * Suspending function object that, when invoked, passes its stored identify intent state to
 * handleAction on the view model's selection source.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.CoroutineScope
import no.callelor.feltlogger.features.map.ui.IdentifyIntentState

internal class ProcessIntentLambda(
    private val viewModel: MapViewModel,
    private val intentState: IdentifyIntentState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectionSource.handleAction(intentState)
    }
}
