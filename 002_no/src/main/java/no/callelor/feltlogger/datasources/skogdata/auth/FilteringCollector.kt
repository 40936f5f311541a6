/*
 * Wraps a downstream collector so that only Logout values reach it, and any other value is
 * silently dropped.
 */
package no.callelor.feltlogger.datasources.skogdata.auth

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.events.Logout

class FilteringCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if(value is Logout){
            downstream.emit(value)
        }
    }
}
