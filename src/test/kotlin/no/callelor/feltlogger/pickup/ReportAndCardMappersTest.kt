/*
 * Feeds hand-built backend protobuf messages to ReportMapper and PickupResponseMapper and compares
 * the output with the result and card elements the screens draw. The report test covers the header
 * and each cell kind of a DataTable row, and the card test covers labels, notion badges and empty
 * cells. Both tests build their mappers directly with a fresh DataConnector and StatusColorMapper,
 * and the card test adds NotionMapper.
 */
package no.callelor.feltlogger.pickup

import kotlin.test.Test
import kotlin.test.assertEquals
import no.callelor.badge.StatusColorMapper
import no.callelor.cards.ui.Badge
import no.callelor.cards.ui.Text as CardText
import no.callelor.cards.ui.TextWeight
import no.callelor.common.model.badge.BadgeColor
import no.callelor.common.proto.CardCell
import no.callelor.common.proto.CardLabel
import no.callelor.common.proto.CardList
import no.callelor.common.proto.CardPage
import no.callelor.common.proto.CardRow
import no.callelor.common.proto.DataCell
import no.callelor.common.proto.DataRow
import no.callelor.common.proto.DataTable
import no.callelor.common.proto.FontWeight
import no.callelor.common.proto.IconCell
import no.callelor.common.proto.ListCell
import no.callelor.common.proto.ListEntry
import no.callelor.common.proto.StyledText
import no.callelor.common.proto.TextCell
import no.callelor.core.app.ui.notion.NotionMapper
import no.callelor.core.data.connection.connector.DataConnector
import no.callelor.icon.IconSource
import no.callelor.results.CellText
import no.callelor.results.Checkbox
import no.callelor.results.Icon
import no.callelor.results.StatusIcon
import no.callelor.results.StatusIcons
import no.callelor.results.Text

class ReportAndCardMappersTest {

    @Test
    fun aReportTableFromTheBackendBecomesTheTableTheResultsDraw() {
        val table = DataTable(
            title = "Assortments",
            header = listOf(DataCell(text = TextCell(primary = StyledText("Assortment", FontWeight.PB_FONT_WEIGHT_BOLD)))),
            rows = listOf(
                DataRow(
                    name = "GS",
                    cells = listOf(
                        // An icon wins over the flag the same cell carries.
                        DataCell(icon = IconCell("harvester", "Harvester"), flag = true),
                        DataCell(flag = false),
                        DataCell(list = ListCell(listOf(ListEntry("success", "warning", "212.4 m3")))),
                        DataCell(text = TextCell(primary = StyledText("Spruce"), secondary = StyledText("saw logs", FontWeight.PB_FONT_WEIGHT_SOFT))),
                        DataCell(),
                    ),
                ),
            ),
        )

        val report = ReportMapper(DataConnector(), StatusColorMapper()).buildReport(table)

        assertEquals("Assortments", report.title)
        // The header row gets the fixed id header.
        assertEquals("header", report.header!!.rowId)
        // Bold in the backend's weight maps to the results module's BOLD.
        assertEquals(Text(CellText("Assortment", no.callelor.results.FontWeight.BOLD)), report.header!!.cells.single())
        // The five cells give four elements. The icon cell comes first, then the false flag as
        // Checkbox(false). The list entry follows, where success picks CheckCircle and warning
        // picks the Warning colour, and the text with its soft secondary line comes last; the
        // empty cell is dropped.
        val row = report.rows.single()
        // A cell with nothing in it gives no element.
        assertEquals(
            listOf(
                Icon(IconSource.Harvester, "Harvester"),
                Checkbox(false),
                StatusIcons(listOf(StatusIcon(IconSource.CheckCircle, BadgeColor.Warning, "212.4 m3"))),
                Text(CellText("Spruce"), CellText("saw logs", no.callelor.results.FontWeight.SOFT)),
            ),
            row.cells,
        )
    }

    @Test
    fun cardPagesBecomeCardsWithTheirTextsAndNotionBadges() {
        val cards = CardList(
            listOf(
                CardPage(
                    "Volume",
                    listOf(
                        CardRow(
                            listOf(
                                CardCell(label = CardLabel("212.4 m3", FontWeight.PB_FONT_WEIGHT_BOLD, "report")),
                                CardCell(notion = "forwarder"),
                                // A label wins over a notion; a cell with neither is dropped.
                                CardCell(label = CardLabel("Lag 1", FontWeight.PB_FONT_WEIGHT_UNSPECIFIED, ""), notion = "harvester"),
                                CardCell(),
                            ),
                        ),
                    ),
                ),
            ),
        )

        val content = PickupResponseMapper(DataConnector(), StatusColorMapper(), NotionMapper()).toPickupContent(cards)

        val card = content.cards.single()
        // The page title becomes the card's id.
        assertEquals("Volume", card.id)
        val items = card.rows.single().items
        // The label's icon name report maps to IconSource.LineClipboard.
        assertEquals(CardText("212.4 m3", TextWeight.BOLD, IconSource.LineClipboard), items[0])
        // A cell with only a notion becomes a Badge whose icon comes from the notion name.
        assertEquals(IconSource.Forwarder, (items[1] as Badge).uiModel.icon)
        // An unspecified weight maps to NORMAL, and an empty icon name gives no icon.
        assertEquals(CardText("Lag 1", TextWeight.NORMAL, null), items[2])
        // Four cells give three items, because the empty CardCell is dropped.
        assertEquals(3, items.size)
    }
}
