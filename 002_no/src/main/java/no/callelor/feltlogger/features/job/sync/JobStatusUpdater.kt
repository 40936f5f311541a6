/*
 * After a 300 ms wait, shows the title loaded by the deviation saver through the job actions.
 */
package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.delay

internal suspend fun JobStatusUpdater(
    repository: JobMenuRepository
) {
    delay(300)
    val toastService = repository.jobActions
    val notification: String = repository.deviationSaver.loadTitle()
    toastService.show(notification)
}
