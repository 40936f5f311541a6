/*
 * Turns a protobuf DataTable into the ReportTable that the shared report UI draws. The header and
 * each body row go through the same cell mapping, which picks one element type per cell. Icon ids
 * are resolved through the connector, and list-item styles through the preferences object. Font
 * weights are mapped to text styles locally.
 */
package no.callelor.feltlogger.pickup

import no.callelor.common.proto.DataCell
import no.callelor.common.proto.DataTable
import no.callelor.common.proto.FontWeight
import no.callelor.common.proto.StyledText
import no.callelor.core.data.settings.Preferences
import no.callelor.shared.ui.report.element.BooleanElement
import no.callelor.shared.ui.report.element.IconElement
import no.callelor.shared.ui.report.element.ListElement
import no.callelor.shared.ui.report.element.ListItem
import no.callelor.shared.ui.report.element.ReportTable
import no.callelor.shared.ui.report.element.TableCell
import no.callelor.shared.ui.report.element.TableElement
import no.callelor.shared.ui.report.element.TableRow
import no.callelor.shared.ui.report.element.TextStyle
import no.callelor.shared.ui.report.element.TextValue
import no.callelor.core.data.connection.connector.DataConnector

class ReportMapper(
    private val converter: DataConnector,
    private val featureHelper: Preferences
) {
    fun buildReport(table: DataTable) : ReportTable {
        // The header row always gets the fixed name "header", while body rows keep their own names
        // and stay in table order.
        val header = TableRow("header", mapSections(table.header))
        val rows = table.rows.map { row ->
            TableRow(row.name, mapSections(row.cells))
        }

        return ReportTable(table.title, header, rows)
    }

    private fun mapSections(cells: List<DataCell>): List<TableElement> {
        // Each cell becomes one of these, checked in this order:
        // - Icon with text
        // - Boolean
        // - List, with icon and text for each item
        // - Table cell with optional styled texts
        val items = mutableListOf<TableElement>()
        // A cell with none of the four values set adds nothing, so the returned list can be
        // shorter than the input list of cells.
        for (item in cells) {
            val boolValue = item.flag
            val listValue = item.list
            val textCell = item.text
            val iconValue = item.icon
            // Icon is checked first, so a cell carrying both an icon and a flag or list shows only
            // the icon.
            if(iconValue !== null) {
                items.add(IconElement(converter.toIcon(iconValue.iconId), iconValue.text))
            } else if(boolValue !== null) {
                items.add(BooleanElement(boolValue))
            } else if(listValue !== null) {
                items.add(ListElement(
                    listValue.items.map { entry -> ListItem(converter.toIcon(entry.iconId), featureHelper.toStyle(entry.style), entry.text) })
                )
            } else if(textCell !== null) {
                // Each of the three text slots stays null when its styled text is absent, and each
                // present slot gets its own weight.
                items.add(TableCell(
                    textCell.primary?.let { TextValue(it.text, toFontWeight(it)) },
                    textCell.secondary?.let { TextValue(it.text, toFontWeight(it)) },
                    textCell.tertiary?.let { TextValue(it.text, toFontWeight(it)) }
                ))
            }
        }

        return items
    }

    private fun toFontWeight(text: StyledText): TextStyle {
        // Any weight value other than the three listed, including unknown enum values, falls back
        // to NORMAL.
        return when(text.fontWeight) {
            FontWeight.PB_FONT_WEIGHT_NORMAL -> TextStyle.NORMAL
            FontWeight.PB_FONT_WEIGHT_SOFT -> TextStyle.SOFT
            FontWeight.PB_FONT_WEIGHT_BOLD -> TextStyle.BOLD
            else -> TextStyle.NORMAL
        }
    }
}
