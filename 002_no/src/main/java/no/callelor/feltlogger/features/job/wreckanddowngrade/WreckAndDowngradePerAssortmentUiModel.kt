/*
 * Holds what the per-assortment view shows: segmented toggle buttons and the tables built from DTO
 * groups.
 */
package no.callelor.feltlogger.features.job.wreckanddowngrade

import no.callelor.design.ui.components.buttons.SegmentedButton
import no.callelor.results.DataTableUiModel as DataTable

data class WreckAndDowngradePerAssortmentUiModel(
    val segmentedButtons: List<SegmentedButton>,
    val dataTables: List<DataTable>,
)
