/*
 * Emits the isVisible flag of each upstream value. A value that is not a NoneNativeUIVisibility
 * throws ClassCastException at the cast.
 */
package no.callelor.feltlogger.features.job.signing

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.library.feature.common.datasource.NoneNativeUIVisibility

internal class VisibilityCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(
            (value as NoneNativeUIVisibility).isVisible
        )
    }
}
