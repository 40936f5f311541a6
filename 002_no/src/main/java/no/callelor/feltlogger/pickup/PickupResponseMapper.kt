/*
 * Converts a CardList into PickupContent by walking pages, rows and cells in order. Each page
 * becomes a ContentGroup with its title, each row a ContentRow, and each cell a TextItem or
 * NotionItem. Label styling is handed to the formatter and notions to the NotionMapper.
 */
package no.callelor.feltlogger.pickup

import no.callelor.common.proto.CardList
import no.callelor.common.proto.FontWeight
import no.callelor.core.data.settings.Preferences
import no.callelor.core.app.ui.notion.NotionMapper
import no.callelor.core.app.ui.content.ContentGroup
import no.callelor.core.app.ui.content.ContentRow
import no.callelor.core.app.ui.content.NotionItem
import no.callelor.core.app.ui.content.PickupContent
import no.callelor.core.app.ui.content.TextItem
import no.callelor.core.app.ui.content.TextWeight
import no.callelor.core.data.connection.connector.DataConnector

/**
 * Maps a [CardList] into [PickupContent]
 */
class PickupResponseMapper(
    private val formatter: DataConnector,
    private val renderContext: Preferences,
    private val notionMapper: NotionMapper
) {
    /**
     * Order is kept at every level because map and mapNotNull preserve list order, and empty pages
     * or rows still yield empty groups or rows.
     */
    fun toPickupContent(cardList: CardList): PickupContent =
        PickupContent(
            cardList.pages.map { page ->
                ContentGroup(
                    page.title,
                    page.rows.map { row ->
                        ContentRow(
                            row.cells.mapNotNull { cell ->
                                val label = cell.label
                                val notion = cell.notion
                                // A label wins when a cell has both a label and a notion. A cell
                                // with neither yields null and is dropped, so a row of only such
                                // cells becomes empty.
                                when {
                                    label != null -> TextItem(
                                        label.text,
                                        when (label.weight) {
                                            // Any weight other than these three falls back to
                                            // NORMAL.
                                            FontWeight.PB_FONT_WEIGHT_BOLD -> TextWeight.BOLD
                                            FontWeight.PB_FONT_WEIGHT_NORMAL -> TextWeight.NORMAL
                                            FontWeight.PB_FONT_WEIGHT_SOFT -> TextWeight.SOFT
                                            else -> TextWeight.NORMAL
                                        },
                                        formatter.format(
                                            label.style
                                        )
                                    )
                                    notion != null -> NotionItem(
                                        notionMapper.map(notion)
                                    )
                                    else -> null
                                }
                            }
                        )
                    }
                )
            }
        )
}
