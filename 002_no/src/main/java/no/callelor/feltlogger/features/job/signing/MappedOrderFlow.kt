package no.callelor.feltlogger.features.job.signing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.skogdata.files.SkogDataAttachmentDto

/** Maps each emitted attachment list to the list of its file names. */
class MappedOrderFlow(
    private val outer: Flow<List<SkogDataAttachmentDto>>,
) : Flow<List<String>> {
    /**
     * Each upstream list becomes one downstream list, so emission count and order are unchanged.
     */
    override suspend fun collect(c: FlowCollector<List<String>>) {
        outer.collect(OrderIdMappingCollector(c))
    }
}
