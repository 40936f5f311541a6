package no.callelor.shared.ui.report.element

import no.callelor.results.CellContent
import no.callelor.results.CellText
import no.callelor.results.Checkbox
import no.callelor.results.DataTableUiModel
import no.callelor.results.FontWeight
import no.callelor.results.Icon
import no.callelor.results.Row
import no.callelor.results.StatusIcon
import no.callelor.results.StatusIcons
import no.callelor.results.Text

// The report's table under the names the report mappers use: the same table model the results
// table draws.

typealias ReportTable = DataTableUiModel

typealias TableRow = Row

typealias TableElement = CellContent

/** A cell of text lines (title, subtitle, description). */
typealias TableCell = Text

typealias TextValue = CellText

typealias TextStyle = FontWeight

typealias IconElement = Icon

typealias BooleanElement = Checkbox

/** A cell listing icons, each with its colour and text. */
typealias ListElement = StatusIcons

typealias ListItem = StatusIcon
