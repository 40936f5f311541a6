/*
 * Turns the current job into a stream of UI results for the forest fire screen. Each time
 * currentJob emits, fetchJob switches to a fresh pair of remote fetches for that job's orgNum and
 * orderId, merges them into one result, and cancels the fetches for the previous job. A null job
 * triggers an event on the auth session and emits a single "No job" error. ForestFireSource
 * supplies the title, builds the UI model and receives user actions through handleIntent.
 * Exceptions thrown while fetching are logged and turned into an error result.
 */
package no.callelor.feltlogger.features.job.fetch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import no.callelor.common.Logger
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.LoadingState
import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.SuccessResult2
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.features.job.fetch.forestfire.ForestFireSource
import no.callelor.feltlogger.features.job.forestfire.ForestFireUiModel
import no.callelor.feltlogger.features.job.forestfire.JobAction
import no.callelor.service.ErrorMessages
import no.callelor.service.toModelResult

class ForestFireRepository(
    private val onLogoutSubject: AuthSession,
    private val remoteSource: ForestFireRemoteSource,
    private val forestFireSource: ForestFireSource,
    private val currentJob: Flow<JobDb?>
) {
    private val tag = javaClass.simpleName

    fun fetchJob(): Flow<ModelResult<ForestFireUiModel>> = currentJob.flatMapLatest { job ->
        val flow = if (job == null) {
            onLogoutSubject.triggerEvent()
            flowOf(ErrorState(msg = "No job"))
        } else {
            // combine emits nothing until both remote flows have emitted once, then reruns the
            // lambda with the latest value of each whenever either one emits.
            combine(
                remoteSource.fetchFeature(job.orgNum, job.orderId),
                remoteSource.fetchAttachment(job.orgNum, job.orderId)
            ) { feature, attachment ->
                // An error from either source wins over a partial result
                when {
                    // Attachment is checked first, so when both fail, the attachment's error is
                    // the one shown.
                    attachment is ErrorResult -> attachment.toModelResult(forestFireSource.loadTitle())
                    feature is ErrorResult -> feature.toModelResult(forestFireSource.loadTitle())
                    attachment is SuccessResult && feature is SuccessResult -> {
                        val uiModel = forestFireSource.buildUiModel(
                            job.orgNum,
                            job.orderId,
                            attachment.value,
                            feature.value
                        )
                        SuccessResult2(value = uiModel, title = forestFireSource.loadTitle())
                    }
                    else -> LoadingState(title = forestFireSource.loadTitle())
                }
            }
        }
        // flowOn runs the fetching and merging on Dispatchers.Default. catch sits inside
        // flatMapLatest, so a failure ends only this job's stream, and the next job still starts a
        // new fetch.
        flow.flowOn(Dispatchers.Default).catch { cause ->
            Logger.error(tag, "Failed to fetch incidents", cause)
            emit(ErrorState2(msg = ErrorMessages.messageFor(cause), throwable = cause))
        }
    }

    suspend fun handleIntent(action: JobAction) {
        forestFireSource.handleIntent(action)
    }
}
