package no.callelor.feltlogger.features.job.measurementticket.detail.model

import no.callelor.designsystem.ui.components.table.DataTable

/**
 * Pairs a section title with the table built from its data.
 */
internal data class TableSection(val title: String, val tableUI: DataTable)
