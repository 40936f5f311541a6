package no.callelor.feltlogger.features.job.attachment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.core.AttachmentLocalDb

// Wraps each stored attachment together with whether its file exists on disk
class MappedAttachmentFlow(
    private val flow: Flow<List<AttachmentLocalDb>>
) : Flow<List<Attachement>> {
    /**
     * Every list from the source flow is mapped and passed on in order; an empty list stays empty.
     */
    override suspend fun collect(collector: FlowCollector<List<Attachement>>) {
        flow.collect(AttachmentMappingCollector(collector))
    }
}
