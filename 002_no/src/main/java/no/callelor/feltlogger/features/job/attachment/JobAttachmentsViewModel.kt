/*
 * Exposes AttachmentSync's attachment state to a screen and forwards every intent to it; each
 * intent, including refresh, is handled in its own coroutine on the model's scope.
 */
package no.callelor.feltlogger.features.job.attachment

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.LoadingState
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.loading.AttachmentIntent
import no.callelor.feltlogger.features.job.loading.AttachmentListUiModel
import no.callelor.feltlogger.features.job.loading.Refresh
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class JobAttachmentsViewModel internal constructor(
    private val repository: AttachmentSync
) : ScopedScreenModel() {
    init {
        // Starts once per model instance and does not block creation or collection of attachments.
        scope.launch {
            repository.updateMissingAttachments()
        }
    }

    /**
     * Holds LoadingState until the repository first emits; upstream collection stops 5 seconds
     * after the last subscriber leaves, so short gaps don't restart it.
     */
    val attachments: StateFlow<ModelResult<AttachmentListUiModel>> = repository.state.stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = LoadingState()
    )

    fun refresh(refreshWithSlowInternet: Boolean) {
        dispatch(
            Refresh(refreshWithSlowInternet)
        )
    }

    fun dispatch(intent: AttachmentIntent) {
        scope.launch(
        ) { repository.handleIntent(intent) }
    }
}
