/*
 * Converts BadgeData into BadgeUiModel. Text and description pass through unchanged, while the
 * status color and the legacy icon type are translated.
 */
package no.callelor.badge.ui

import no.callelor.badge.StatusColorMapper
import no.callelor.common.badge.BadgeData
import no.callelor.icon.IconMapper

/**
 * Maps BadgeData into BadgeUiModel, resolving its color and icon.
 */
class BadgeMapper(
    private val iconMapper: IconMapper,
    private val colorMapper: StatusColorMapper,
) {
    /**
     * The color goes through the injected StatusColorMapper, and the icon goes through
     * IconMapper.mapLegacyIconType.
     */
    fun toUiModel(data: BadgeData): BadgeUiModel {
        return BadgeUiModel(
            text = data.text,
            description = data.description,
            color = colorMapper.statusToColor(data.color),
            icon = IconMapper.mapLegacyIconType(data.icon),
        )
    }
}
