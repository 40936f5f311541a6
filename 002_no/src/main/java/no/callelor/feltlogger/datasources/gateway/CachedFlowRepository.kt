package no.callelor.feltlogger.datasources.gateway

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import no.callelor.feltlogger.datasources.go.init.GoInitializer

/**
 * Wraps a producer so it is rerun whenever the cached entry for a key in a collection changes.
 */
class CachedFlowRepository(private val feltGoManager: CallbackFlow, private val goInitializer: GoInitializer) {
    /** The initializer under the name the lookups of this repository use. */
    internal val provider: GoInitializer get() = goInitializer

    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> fetchFlow(
        collection: String,
        cachedKeyPerScopeGuid: String,
        produceFlow: () -> Flow<T>,
    ): Flow<T> {
        // Restarts the produced flow on each change of the cached entry
        return flow {
            emitAll(feltGoManager.observe(cachedKeyPerScopeGuid, collection))
        }.flatMapLatest {
            // The emitted change value is ignored; only its arrival triggers a fresh call to
            // produceFlow.
            produceFlow()
        }
    }
}
