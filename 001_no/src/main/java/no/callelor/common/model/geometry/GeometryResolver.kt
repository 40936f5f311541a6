package no.callelor.common.model.geometry

import no.callelor.common.model.config.ConfigText

/**
 * Checks a setting the user typed in (a box alias, network name, e-mail or password) before it is
 * saved: the result is the same text, with the message to show when it is not valid.
 */
interface GeometryResolver {
    suspend fun resolve(input: ConfigText): ConfigText
}
