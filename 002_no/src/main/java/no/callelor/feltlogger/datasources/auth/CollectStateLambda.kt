package no.callelor.feltlogger.datasources.auth

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CollectStateLambda(private val dataSource: UserDataSource) {

    /**
     * The state argument is unused; the same message flow is emitted whatever the state.
     */
    suspend operator fun invoke(collector: FlowCollector<String>, state: LoginState) {
        collector.emitAll(dataSource.createMessageFlow())
    }
}
