package no.callelor.feltlogger.features.job.status

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.skogdata.files.SkogDataAttachmentDto

/**
 * Emits the file names of each attachment list from [upstream].
 */
class StringListFlow(
    private val upstream: Flow<List<SkogDataAttachmentDto>>,
) : Flow<List<String>> {
    /**
     * Each upstream list is mapped as it is collected; nothing is buffered or filtered here.
     */
    override suspend fun collect(collector: FlowCollector<List<String>>) =
        upstream.collect(IdExtractingCollector(collector))
}
