package no.callelor.feltlogger.features.job.status

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.skogdata.files.SkogDataAttachmentDto

/**
 * Maps each attachment list to its file names and passes them to [downstream].
 */
class IdExtractingCollector(private val downstream: FlowCollector<List<String>>) :
    FlowCollector<List<SkogDataAttachmentDto>> {
    /**
     * The output keeps the input order and size, so an empty attachment list emits an empty list,
     * and duplicate names stay.
     */
    override suspend fun emit(value: List<SkogDataAttachmentDto>) {
        downstream.emit(value.map { it.fileName })
    }
}
