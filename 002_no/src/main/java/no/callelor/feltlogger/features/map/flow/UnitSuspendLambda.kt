/*
 * A private suspending callable that takes Unit and does nothing.
 */
package no.callelor.feltlogger.features.map.flow

private class UnitSuspendLambda {
    suspend operator fun invoke(m: Unit) {}
}
