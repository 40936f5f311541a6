package no.callelor.core.app.ui.notion

import no.callelor.badge.ui.BadgeUiModel
import no.callelor.common.model.badge.BadgeColor
import no.callelor.icon.IconMapper

/**
 * A card cell's notion is the key of something shown by its own icon (a machine, a status, an
 * attachment): it becomes an icon badge on the plain surface, with the key as its description.
 */
class NotionMapper {
    fun map(notion: String): BadgeUiModel = BadgeUiModel(
        text = "",
        description = notion,
        color = BadgeColor.ContainerSurface,
        icon = IconMapper.mapLegacyIconType(notion),
    )
}
