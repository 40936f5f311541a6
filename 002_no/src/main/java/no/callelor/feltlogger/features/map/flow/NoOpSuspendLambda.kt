/*
 * A private suspending callable that accepts any value and does nothing.
 */
package no.callelor.feltlogger.features.map.flow

private class NoOpSuspendLambda {
    suspend operator fun invoke(m: Any) {}
}
