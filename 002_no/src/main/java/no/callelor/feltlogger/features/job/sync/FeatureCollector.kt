/*
 * Converts each FeatureData into a FeatureRecord built from its key and index, and passes it
 * straight on to the wrapped collector.
 */
package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feature.map.data.FeatureData
import no.callelor.feature.map.mapfeatures.model.FeatureRecord

internal class FeatureCollector(private val downstream: FlowCollector<FeatureRecord?>) : FlowCollector<FeatureData?> {
    override suspend fun emit(value: FeatureData?) {
        // A null input is forwarded as null.
        val data = value?.let { FeatureRecord(it.key, it.index) }
        downstream.emit(data)
    }
}
