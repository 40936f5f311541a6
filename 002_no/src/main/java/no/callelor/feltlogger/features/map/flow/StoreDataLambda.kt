/*
 * Forwards one map event to both view model sources, the data source first and then the selection
 * source's identify handling.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.CoroutineScope
import no.callelor.common.model.map.MapEvent

internal class StoreDataLambda(
    private val viewModel: MapViewModel,
    private val event: MapEvent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dataSource.handleMapEvent(event)
        // This runs only after handleMapEvent returns, so if that call throws, the selection
        // source never sees the event.
        viewModel.selectionSource.handleIdentifyEvent(event)
    }
}
