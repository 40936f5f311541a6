/*
 * Wraps a login-state flow so that collectors never see the idle state. Every other value passes
 * through unchanged and in order.
 */
package no.callelor.feltlogger.credentials

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.auth.LoginState

class FilteredFlow(private val upstream: Flow<LoginState>) : Flow<LoginState> {
    override suspend fun collect(collector: FlowCollector<LoginState>) {
        upstream.collect(
                FilterCollector(collector)
        )
    }
}
