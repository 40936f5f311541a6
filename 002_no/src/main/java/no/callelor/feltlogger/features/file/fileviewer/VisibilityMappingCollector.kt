/*
 * Turns each collected visibility value into its visible flag and emits that flag downstream.
 */
package no.callelor.feltlogger.features.file.fileviewer

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.library.feature.common.datasource.NoneNativeUIVisibility

internal class VisibilityMappingCollector<T>(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unchecked, so any value that is not a NoneNativeUIVisibility makes this cast throw.
        val visibility = value as NoneNativeUIVisibility
        downstream.emit(visibility.isVisible())
    }
}
