/*
 * Forwards every item of the data source's message flow into the given collector, suspending until
 * that flow completes.
 */
package no.callelor.feltlogger.datasources.auth

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import no.callelor.common.model.auth.AuthState

class CollectStateLambda(private val dataSource: UserDataSource) {

    suspend operator fun invoke(collector: FlowCollector<AuthState>, state: LoginState) {
        collector.emitAll(dataSource.createMessageFlow())
    }
}
