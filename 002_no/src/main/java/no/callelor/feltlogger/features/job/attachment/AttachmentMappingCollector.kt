/*
 * Receives stored attachment lists and forwards them to the wrapped collector as Attachement
 * lists.
 */
package no.callelor.feltlogger.features.job.attachment

import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.core.AttachmentLocalDb

class AttachmentMappingCollector(
    private val collector: FlowCollector<List<Attachement>>
) : FlowCollector<List<AttachmentLocalDb>> {
    override suspend fun emit(value: List<AttachmentLocalDb>) {
        // Disk presence is checked on every emission and never cached, so each list reflects the
        // files present at that moment.
        collector.emit(value.map { Attachement(it, File(it.localPath).exists()) })
    }
}
