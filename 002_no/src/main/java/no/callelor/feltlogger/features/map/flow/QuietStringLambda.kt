package no.callelor.feltlogger.features.map.flow

import cafe.adriel.voyager.a.c.e

/**
 * A function object that discards its string input and always returns e.a.
 */
object QuietStringLambda : Function1<String, Any> {
    override fun invoke(value: String): Any = e.a
}
