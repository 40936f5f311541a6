package no.callelor.feltlogger.features.map.flow

import no.callelor.common.model.LoadingState
import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult2
import no.callelor.feltlogger.datasources.go.events.Done
import no.callelor.feltlogger.datasources.go.events.Ongoing
import no.callelor.feltlogger.datasources.go.events.TransferState
import no.callelor.feltlogger.features.map.ui.MapUiModel

/**
 * The map screen's model as the native library's transfers change it; current gives the model
 * the screen shows now (null before the first one is built).
 */
internal class MapResources(internal val current: () -> ModelResult<MapUiModel>?) {

    /**
     * While a transfer runs, a built model shows as updating; once it is done, as loaded again.
     * Before a model is built the screen stays loading, and a failed or empty one stays as it is.
     */
    fun load(state: TransferState): ModelResult<MapUiModel> {
        val model = current() ?: return LoadingState()
        val data = model.dataOrNull ?: return model
        return when (state) {
            is Ongoing -> ModelResult.Updating(data, model.title, model.subtitle)
            Done -> SuccessResult2(data, model.title)
        }
    }
}
