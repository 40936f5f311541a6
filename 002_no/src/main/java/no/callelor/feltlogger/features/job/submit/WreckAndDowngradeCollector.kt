/*
 * Maps each Result from upstream to a screen state and re-emits it. Every branch takes its title
 * or header from loader.fetchAssortments() and its subtitle from jobDb.clientName, so only the
 * body differs between error, loading, empty and success.
 */
package no.callelor.feltlogger.features.job.submit

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.BoxName
import no.callelor.common.model.EmptyState
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.ErrorState
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.ModelResult
import no.callelor.common.model.Result
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.SuccessState
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.go.dtos.WreckAndDowngradeDto
import no.callelor.feltlogger.features.job.wreckanddowngrade.WreckAndDowngradePerAssortmentUiModel
import no.callelor.service.ErrorMessages

/**
 * Upstream items arrive as T but must be Result values whose success data is a
 * WreckAndDowngradeDto.
 */
internal class WreckAndDowngradeCollector<T>(
    private val downstream: FlowCollector<ModelResult<WreckAndDowngradePerAssortmentUiModel>>,
    private val repository: WreckAndDowngradeRepository,
    private val jobDb: JobDb,
    private val perAssortment: Boolean
) : FlowCollector<T> {

    // Turns each repository result into a screen state and passes it downstream.
    override suspend fun emit(value: T) {
        // An item that is not a Result throws ClassCastException here instead of being mapped.
        val result = value as Result<*>
        val loader = repository.repository
        val model: ModelResult<WreckAndDowngradePerAssortmentUiModel> = when (result) {
            is ErrorResult -> {
                // When messageFor has no text for this error and returns null, the message falls
                // back to loader.fetchWrecks().
                val message =
                    ErrorMessages.messageFor(result.error) ?: loader.fetchWrecks()
                ErrorState(
                    message = message,
                    title = loader.fetchAssortments(),
                    subtitle = jobDb.clientName
                )
            }
            is LoadingResult<*> -> BoxName(
                title = loader.fetchAssortments(), subtitle = jobDb.clientName
            )
            is SuccessResult -> {
                val dto = result.data as WreckAndDowngradeDto
                // A null or empty group list gives EmptyState, so buildUiModel only ever receives
                // a DTO with at least one group.
                if (dto.groupList.isNullOrEmpty()) {
                    EmptyState(
                        header = loader.fetchAssortments(),
                        subtitle = jobDb.clientName,
                        message = loader.fetchDowngrades(),
                    )
                } else {
                    // The perAssortment flag from construction is passed to buildUiModel
                    // unchanged.
                    SuccessState(
                        data = loader.buildUiModel(dto, perAssortment),
                        header = loader.fetchAssortments(),
                        subtitle = jobDb.clientName
                    )
                }
            }
        }
        // Exactly one state is sent downstream for each incoming item, in the order the items
        // arrive.
        downstream.emit(model)
    }
}
