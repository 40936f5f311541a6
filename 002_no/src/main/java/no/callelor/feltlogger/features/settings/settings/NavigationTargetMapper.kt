/*
 * Returns e.a for every target string, because the when has only an else branch.
 */
package no.callelor.feltlogger.features.settings.settings

import cafe.adriel.voyager.a.c.e

object NavigationTargetMapper : (String) -> Any {
    override fun invoke(target: String): Any = when (target) {
        else -> e.a
    }
}
