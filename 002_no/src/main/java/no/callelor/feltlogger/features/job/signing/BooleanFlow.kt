/*
 * Adapts a flow of NoneNativeUIVisibility values into a flow of their visibility flags. Each
 * upstream item is handed to VisibilityCollector when this flow is collected.
 */
package no.callelor.feltlogger.features.job.signing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.library.feature.common.datasource.NoneNativeUIVisibility

internal class BooleanFlow(
    private val upstream: Flow<NoneNativeUIVisibility>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            collector = VisibilityCollector(collector)
        )
    }
}
