/*
 * Lets a Boolean collector take values of any type by forwarding each value's isVisible flag.
 */
package no.callelor.feltlogger.features.machine.parser

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.library.feature.common.datasource.NoneNativeUIVisibility

class VisibilityCollector<T>(private val collector: FlowCollector<Boolean>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This cast is unchecked, so any value that is not a NoneNativeUIVisibility throws
        // ClassCastException.
        collector.emit((value as NoneNativeUIVisibility).isVisible)
    }
}
