/*
 * Ignores the string it receives and always returns the same value, e.a.
 */
package no.callelor.feltlogger.features.map.flow

import cafe.adriel.voyager.a.c.e

object IgnoredStringLambda : Function1<String, Any> {
    override fun invoke(value: String): Any = e.a
}
