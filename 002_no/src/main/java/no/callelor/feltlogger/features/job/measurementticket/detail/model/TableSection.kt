/*
 * A titled table for one ticket section, using DataTableUiModel imported under the alias
 * DataTable.
 */
package no.callelor.feltlogger.features.job.measurementticket.detail.model

import no.callelor.results.DataTableUiModel as DataTable

data class TableSection(val title: String, val tableUI: DataTable)
