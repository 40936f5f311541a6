/*
 * Marks a job as produced while a title is shown only if the update is slow, then dismisses
 * messages and calls refresh after a one-second pause.
 */
package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import no.callelor.feltlogger.features.job.action.AllProduced

internal suspend fun JobMenuRepository.submitJob(coroutineScope: CoroutineScope, intent: AllProduced) {
    // The title is only shown when the update takes longer than 300 ms
    val job = coroutineScope.launch {
        delay(3_00.toLong())

        val title = deviationSaver.loadTitle()
        messages.show(title)
    }

    skogJobSource.setProduced(intent.orgNum, intent.orderId, intent.value)
    // If setProduced returns within 300 ms, this cancel stops the title from ever loading; dismiss
    // then hides it in case it already appeared.
    job.cancel(null)
    messages.dismiss()
    delay(1_000)
    refresh()
}
