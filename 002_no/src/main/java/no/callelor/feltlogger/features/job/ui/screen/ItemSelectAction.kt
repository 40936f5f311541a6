/*
 * Wraps one incident and a callback as a no-argument click handler that passes that incident's
 * intent to the callback.
 */
package no.callelor.feltlogger.features.job.ui.screen

import no.callelor.feltlogger.features.job.incident.model.Incident
import no.callelor.feltlogger.features.job.incident.model.JobAction

internal class ItemSelectAction(
    private val callback: (JobAction) -> Unit,
    private val item: Incident
) : () -> Unit {
    override fun invoke() {
        callback(item.intent)
    }
}
