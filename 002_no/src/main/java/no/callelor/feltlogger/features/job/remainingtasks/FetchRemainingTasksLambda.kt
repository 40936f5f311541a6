/*
 * Turns a RemainingTasksDto into a RemainingTasksUiModel by calling the repository's remote
 * source, with the organisation number, order id and display flags fixed when the object is built.
 */
package no.callelor.feltlogger.features.job.remainingtasks

import no.callelor.feltlogger.datasources.remainingtasks.RemainingTasksDto
import no.callelor.feltlogger.features.job.remainingtasks.ui.RemainingTasksUiModel

internal class FetchRemainingTasksLambda(
    private val repository: RemainingTasksRepository,
    private val orgNum: String,
    private val orderId: String,
    private val lockedAfterSignedEgenkontroll: Boolean,
    private val hideCompletedTasks: Boolean
) {
    /**
     * lockedAfterSignedEgenkontroll is passed as skipAddButton, so a locked order fetches tasks
     * without the add button.
     */
    suspend operator fun invoke(dto: RemainingTasksDto): RemainingTasksUiModel =
        repository.remoteSource.fetchTasks(
            featureType = orgNum,
            orderId = orderId,
            dto = dto,
            skipAddButton = lockedAfterSignedEgenkontroll,
            hideCompleted = hideCompletedTasks
        )
}
