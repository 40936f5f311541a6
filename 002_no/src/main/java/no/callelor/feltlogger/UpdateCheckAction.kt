package no.callelor.feltlogger

import androidx.compose.runtime.MutableState

import app.resources.DefaultHolder
import resources.warnUpdate

import kotlinx.coroutines.delay

import no.callelor.common.model.source.DataSource
import no.callelor.common.model.toast.ToastService
import no.callelor.feltlogger.app.UpdateStatus

/**
 * Runs after an update check; the warning path suspends, so callers must be in a coroutine scope.
 */
suspend fun UpdateCheckAction(
    status: UpdateStatus,
    toastService: ToastService,
    res: DataSource,
    forceUpdate: MutableState<Boolean>,
) {
    when (status) {
        UpdateStatus.NoUpdate -> return
        UpdateStatus.UpdateWarning -> {
            // The warning toast appears 5 seconds later rather than immediately.
            delay(5000)
            toastService.show(res.getString(DefaultHolder.warnUpdate))
        }

        UpdateStatus.ForceUpdate -> {
            // Only sets the flag; whatever observes this state reacts to the forced update.
            forceUpdate.value = true
        }
    }
}

/**
 * The action for each update status of a flow, with the toast service, the resources and the
 * forceUpdate holder bound (see forceUpdateCoroutine).
 */
fun UpdateCheckAction(
    toastService: ToastService,
    res: DataSource,
    forceUpdate: MutableState<Boolean>,
): suspend (UpdateStatus) -> Unit = { status -> UpdateCheckAction(status, toastService, res, forceUpdate) }
