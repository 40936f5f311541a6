package no.callelor.feltlogger.servicemapping

import resources.Drawables
import app.resources.OptionalHolder
import no.callelor.common.ServiceCategories
import no.callelor.common.TextNormalizer
import org.jetbrains.compose.resources.DrawableResource

/**
 * Matching is on the normalized, lowercased name, so the category lists must hold lowercase
 * entries. The branches are tried top to bottom and the first match wins; any unmatched or empty
 * name falls back to the default icon.
 */
fun serviceIcon(serviceName: String): DrawableResource {
    val normalized = TextNormalizer.normalize(serviceName).lowercase()
    return when {
        normalized in ServiceCategories.primaryServiceNames() -> Drawables.primaryServiceIcon(OptionalHolder)
        normalized == ServiceCategories.secondaryServiceName() -> Drawables.secondaryServiceIcon(OptionalHolder)
        normalized == ServiceCategories.tertiaryServiceName() -> Drawables.tertiaryServiceIcon(OptionalHolder)
        normalized in ServiceCategories.otherServiceNames() -> Drawables.otherServiceIcon(OptionalHolder)
        else -> Drawables.defaultServiceIcon(OptionalHolder)
    }
}
