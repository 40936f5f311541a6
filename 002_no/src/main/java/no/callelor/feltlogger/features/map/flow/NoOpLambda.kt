/*
 * A suspending handler over Unit that does nothing and returns Unit.
 */
package no.callelor.feltlogger.features.map.flow

internal class NoOpLambda : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) = Unit
}
