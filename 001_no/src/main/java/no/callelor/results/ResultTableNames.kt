package no.callelor.results

/*
 * The result table's model under the names ResultsPanel gives it: the table, its sizing, the cell
 * kinds (text, icon, checkbox, list of status icons) and a cell's text with its style.
 */

typealias ResultTable = DataTableUiModel
typealias TableSizing = TableScaling
typealias ResultCell = CellContent
typealias TextCell = Text
typealias IconCell = Icon
typealias CheckCell = Checkbox
typealias IconListCell = StatusIcons
typealias ResultText = CellText
typealias ResultTextStyle = FontWeight
