/*
 * Maps a table DTO of string rows into a ProductLinesUiModel, and fetches product-line resources
 * through the injected DataSource. toProductLinesUiModel hands the rows to buildDataTable. That
 * calls buildCells once for the header in bold and once per data row in normal weight. The client
 * is the mapper's only state.
 */
package no.callelor.feltlogger.features.job.productlines

import no.callelor.common.model.source.DataSource
import no.callelor.feltlogger.datasources.go.dtos.TableDataDto
import no.callelor.results.DataTableUiModel as DataTable
import no.callelor.results.Text as TableCell
import no.callelor.results.CellContent as TableCellModel
import no.callelor.results.Row as TableRow
import no.callelor.results.FontWeight as TextStyle
import no.callelor.results.CellText as TextValue
import app.resources.DefaultHolder
import resources.productLines
import resources.productLinesEmpty
import resources.productLinesFailed

class ProductLinesMapper(
  private val client: DataSource,
) {

  /**
   * This throws when dto.values is empty, because buildDataTable takes the header with first().
   */
  fun toProductLinesUiModel(dto: TableDataDto): ProductLinesUiModel =
    ProductLinesUiModel(
      dataTable = buildDataTable(dto.values),
    )

  // The first row holds the column headers, the remaining rows the data.
  private fun buildDataTable(list: List<List<String>>) : DataTable = DataTable(
    title = "",
    header = list.first().let {
      TableRow(rowId = "header", buildCells(it, TextStyle.BOLD))
    },
    rows = list.drop(1).mapIndexed { index, row ->
      TableRow(rowId = "row-$index", buildCells(row,TextStyle.NORMAL))
    },
    )

  /**
   * Each string becomes one cell with the given weight and no subtitle.
   */
  private fun buildCells(list: List<String>, style: TextStyle): List<TableCellModel> = list.mapIndexed { index, header ->
    TableCell(
      title = TextValue(value = header, fontWeight = style),
      subTitle = null
    )
  }


  /**
   * Each fetch method passes one DefaultHolder resource to the client's fetch.
   */
  suspend fun fetchProductLines() =
    client.fetch(DefaultHolder.productLines)

  suspend fun fetchProductLinesByKind() =
    client.fetch(DefaultHolder.productLinesFailed)

  suspend fun fetchProductLinesByGroup() =
    client.fetch(DefaultHolder.productLinesEmpty)
}
