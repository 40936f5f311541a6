/*
 * A suspending function object that hands each ImpersonationState's isActive() and userId() values
 * to Impersonator.impersonate, making one call per invocation.
 */
package no.callelor.feltlogger.di

import no.callelor.feature.ImpersonationState
import no.callelor.feltlogger.datasources.gateway.Impersonator

class ImpersonationSync(private val feltLoggImpersonate: Impersonator) :
    suspend (ImpersonationState) -> Unit {
    override suspend fun invoke(state: ImpersonationState) {
        feltLoggImpersonate.impersonate(state.isActive(), state.userId())
    }

}
