/*
 * Turns a failure into an error result for the settings screen: invoke wraps the throwable, with
 * the message ErrorMessages gives for it, in an ErrorState and emits it to the caller's collector.
 */
package no.callelor.feltlogger.features.settings.settings

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.settings.settings.items.SettingsUiModel
import no.callelor.service.ErrorMessages

internal class SettingsErrorLambda() {
    suspend operator fun invoke(
        collector: FlowCollector<ModelResult<SettingsUiModel>>,
        e: Throwable
    ) {
        collector.emit(
            ErrorState(
                errorMessage = ErrorMessages.messageFor(e),
                ex = e
            )
        )
    }
}
