package no.callelor.feltlogger.features.job.ui2

import androidx.compose.runtime.mutableStateOf
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.features.destination.JobInfo
import no.callelor.feltlogger.features.job.action.ConfirmDeleteJob
import no.callelor.feltlogger.features.job.action.ConfirmDialog
import no.callelor.feltlogger.features.job.action.NavigateTo
import no.callelor.feltlogger.features.job.sync.JobListScreenModel
import org.kodein.di.instance

/** The job menu's confirm dialog as its screen shows it: what the menu asks to confirm reaches the screen's dialog state. */
class ConfirmDialogEffectTest {

    @Test
    fun aDialogTheMenuAsksForReachesTheScreensDialogState() = runBlocking {
        AppContainerRig("confirmdialog").use { app ->
            val model = app.di.instance<JobListScreenModel>()
            val shown = mutableStateOf<ConfirmDialog?>(null)
            val effect = launch { ConfirmDialogEffect(model, shown) }
            try {
                // The menu's dialogs are not replayed: the screen listens before the menu asks.
                withTimeout(60_000) { while (model.repository.intents().subscriptionCount.value == 0) delay(10) }
                val dialog = ConfirmDeleteJob("Remove the job?", NavigateTo(JobInfo), emptyList())
                model.handleIntent(dialog)
                withTimeout(60_000) { while (shown.value == null) delay(10) }
                assertEquals<ConfirmDialog?>(dialog, shown.value)
            } finally {
                effect.cancel()
                model.onDispose()
            }
        }
    }
}
