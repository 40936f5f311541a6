/*
 * Handles a failed map data fetch inside a flow. The throwable is logged under the repository's
 * tag, turned into a user message, and emitted to the given collector as an error state in place
 * of a map UI model.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.map.ui.MapUiModel
import no.callelor.service.ErrorMessages

internal class MapFetchErrorHandler(
    private val repository: MapRepository,
) {
    suspend operator fun invoke(
    collector: FlowCollector<ModelResult<MapUiModel>>,
    error: Throwable,
    ) {
        Logger.error(repository.tag, "Failed to fetch map data", error)
        val message = ErrorMessages.from(error)
        collector.emit(ErrorState2(message))
    }
}
