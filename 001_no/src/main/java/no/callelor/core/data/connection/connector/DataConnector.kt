package no.callelor.core.data.connection.connector

import no.callelor.icon.IconMapper
import no.callelor.icon.IconSource

/**
 * Turns the icon names the backend puts in its cards and report cells into the app's icons, by
 * the icon mapper's table.
 */
class DataConnector(private val icons: IconMapper = IconMapper()) {

    /** The icon of a report cell; an unknown or empty id gives the blank icon. */
    fun toIcon(iconId: String): IconSource = icons.mapIconType(iconId)

    /** The icon a card label's style names; null when the style names none. */
    fun format(style: String): IconSource? = IconMapper.mapLegacyIconType(style)
}
