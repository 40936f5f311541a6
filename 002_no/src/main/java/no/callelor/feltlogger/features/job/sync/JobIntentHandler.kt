/*
 * Handles an AllForwarded intent by marking the order as forwarded while a delayed status message
 * waits alongside. It then hides that message and, a second later, refreshes the repository.
 */
package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import no.callelor.feltlogger.features.job.action.AllForwarded

private suspend fun JobIntentHandler(
    repository: JobMenuRepository,
    launchScope: CoroutineScope,
    intent: AllForwarded
) {
    // The status message only appears if forwarding outlasts the updater's delay
    val statusUpdates = launchScope.launch {
        JobStatusUpdater(
            repository,
        )
    }
    repository.skogJobSource.setForwarded(
        intent.orgNum,
        intent.orderId,
        intent.value,
    )
    // Cancelling stops a message that is still in its delay, and dismiss then clears one that is
    // already showing.
    statusUpdates.cancel()
    repository.jobActions.dismiss()
    delay(1000)
    repository.refresh()
}
