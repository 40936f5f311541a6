/*
 * A cold boolean flow: each collection collects the upstream visibility flow once and emits, per
 * value, whether it is visible and not obscured.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.library.feature.common.datasource.NoneNativeUIVisibility

class VisibleMapFlow(
    private val upstream: Flow<NoneNativeUIVisibility>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            VisibilityFilterCollector(collector)
        )
    }
}
