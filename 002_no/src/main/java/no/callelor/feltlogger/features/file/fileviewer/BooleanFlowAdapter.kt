package no.callelor.feltlogger.features.file.fileviewer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.library.feature.common.datasource.NoneNativeUIVisibility

// Exposes the upstream visibility states as a flow of their visible flags.
internal class BooleanFlowAdapter(private val upstream: Flow<NoneNativeUIVisibility>) :
    Flow<Boolean> {
    /**
     * Each collection re-collects the upstream, so every collector gets its own subscription and
     * mapping.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(VisibilityMappingCollector(collector))
    }
}
