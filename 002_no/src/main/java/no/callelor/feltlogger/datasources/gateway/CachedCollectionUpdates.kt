package no.callelor.feltlogger.datasources.gateway

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onStart
import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import no.callelor.feltlogger.datasources.go.events.CollectionUpdate

/**
 * Changes of the cached entry [key] kept for [collection]: one value at once, so a caller reads the
 * entry a first time, then one for each update of a collection whose name contains [collection]
 * (the Go side names an update by its collection alone, so each such update counts as a change).
 */
fun CallbackFlow.observe(key: String, collection: String): Flow<Any> =
    ContainsFilterFlow(flow.filterIsInstance<CollectionUpdate>(), collection)
        .onStart<Any> { emit(key) }
