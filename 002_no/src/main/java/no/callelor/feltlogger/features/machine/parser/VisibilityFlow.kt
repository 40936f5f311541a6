/*
 * A cold Flow of Booleans that wraps another flow.
 */
package no.callelor.feltlogger.features.machine.parser

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.library.feature.common.datasource.NoneNativeUIVisibility

// Maps each UI visibility to its visible flag.
class VisibilityFlow(private val flow: Flow<NoneNativeUIVisibility>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect subscribes to the wrapped flow afresh and converts its values through
        // VisibilityCollector.
        flow.collect(VisibilityCollector(collector))
    }
}
