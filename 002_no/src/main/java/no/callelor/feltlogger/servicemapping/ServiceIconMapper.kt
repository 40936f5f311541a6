/*
 * Chooses a service icon by normalizing the name with TextNormalizer and lowercasing it, then
 * comparing it with the ServiceCategories names in a fixed order and falling back to the default
 * icon.
 */
package no.callelor.feltlogger.servicemapping

import app.resources.OptionalHolder
import app.resources.tertiaryServiceIcon
import app.resources.secondaryServiceIcon
import app.resources.primaryServiceIcon
import app.resources.otherServiceIcon
import app.resources.defaultServiceIcon
import no.callelor.common.ServiceCategories
import no.callelor.common.TextNormalizer
import org.jetbrains.compose.resources.DrawableResource

fun serviceIcon(serviceName: String): DrawableResource {
    val normalized = TextNormalizer.normalize(serviceName).lowercase()
    // The first matching branch wins, so a name that is both in the primary list and equal to the
    // secondary name gets the primary icon.
    return when {
        normalized in ServiceCategories.primaryServiceNames() -> OptionalHolder.primaryServiceIcon
        normalized == ServiceCategories.secondaryServiceName() -> OptionalHolder.secondaryServiceIcon
        normalized == ServiceCategories.tertiaryServiceName() -> OptionalHolder.tertiaryServiceIcon
        normalized in ServiceCategories.otherServiceNames() -> OptionalHolder.otherServiceIcon
        else -> OptionalHolder.defaultServiceIcon
    }
}
