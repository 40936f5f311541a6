/*
 * Forwards each emitted value, which is cast to a list of attachment DTOs, to the wrapped
 * collector as their file names, in order.
 */
package no.callelor.feltlogger.features.job.signing

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.skogdata.files.SkogDataAttachmentDto

class OrderIdMappingCollector<T>(
    private val outer: FlowCollector<List<String>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val ids = (value as List<SkogDataAttachmentDto>).map { it.fileName }
        outer.emit(ids)
    }
}
