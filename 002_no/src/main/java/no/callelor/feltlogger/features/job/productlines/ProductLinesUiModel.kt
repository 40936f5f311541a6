/*
 * Holds the product-lines table that ProductLinesMapper builds for display.
 */
package no.callelor.feltlogger.features.job.productlines

import no.callelor.results.DataTableUiModel as DataTable

data class ProductLinesUiModel(
  val dataTable: DataTable
)
