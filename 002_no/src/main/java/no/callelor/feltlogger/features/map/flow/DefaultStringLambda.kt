package no.callelor.feltlogger.features.map.flow

import cafe.adriel.voyager.a.c.e

/**
 * A function object that ignores its string argument and always returns e.a.
 */
object DefaultStringLambda : Function1<String, Any> {
    override fun invoke(value: String): Any = e.a
}
