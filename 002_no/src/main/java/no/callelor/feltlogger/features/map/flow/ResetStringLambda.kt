package no.callelor.feltlogger.features.map.flow

import cafe.adriel.voyager.a.c.e

/**
 * Takes a string, ignores it, and always returns the value e.a.
 */
object ResetStringLambda : Function1<String, Any> {
    override fun invoke(value: String): Any = e.a
}
