package no.callelor.ui.common.style.icons

import no.callelor.design.system.icons.catalog.DesignIcon

/**
 * Maps the icon names the service sends with its cards to the design system's icons.
 */
class StyleMapper {
    /** The icon of that name (case and the `ic_` prefix do not matter), or null when the catalog has none. */
    fun iconFor(name: String): DesignIcon? {
        val key = name.trim().removePrefix("ic_").replace("_", "")
        return DesignIcon.entries.firstOrNull { it.name.equals(key, ignoreCase = true) }
    }
}
