/*
 * Cold flow that passes on only the CollectionUpdate values of upstream, through a new
 * TypeFilterCollector per collect.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TypeFilterFlow(private val upstream: Flow<Any, >): Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(TypeFilterCollector(collector))
    }
}
