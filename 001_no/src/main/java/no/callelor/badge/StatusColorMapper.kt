package no.callelor.badge

import no.callelor.common.model.badge.BadgeColor

/**
 * Turns the colour name a badge carries from the backend into the badge colour role. The names
 * are the roles' own names in any letter case ("success", "DANGER"); an unknown or empty name
 * leaves the badge on the plain container surface.
 */
class StatusColorMapper {
    fun statusToColor(status: String?): BadgeColor =
        BadgeColor.entries.firstOrNull { it.name.equals(status?.trim(), ignoreCase = true) }
            ?: BadgeColor.ContainerSurface

    fun toStyle(style: String): BadgeColor = statusToColor(style)
}
