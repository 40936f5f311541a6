package no.callelor.feltlogger.features.job.productlines

import no.callelor.ui.shared.compose.table.DataTable

/**
 * Screen state holding just the rendered table.
 */
data class ProductLinesUiModel(
  val dataTable: DataTable
)
