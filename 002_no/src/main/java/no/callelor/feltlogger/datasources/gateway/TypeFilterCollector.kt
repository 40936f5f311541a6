/*
 * Drops every value that is not a CollectionUpdate, so the casts in later collectors cannot fail.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.events.CollectionUpdate

@Suppress("UNCHECKED_CAST")
class TypeFilterCollector(private val upstream: FlowCollector<Any>): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is CollectionUpdate) upstream.emit(value)
    }
}
