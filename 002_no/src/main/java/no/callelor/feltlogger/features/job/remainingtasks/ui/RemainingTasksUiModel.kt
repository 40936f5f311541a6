/*
 * Bundles the sections, filter state, an optional add button and the empty-state text.
 */
package no.callelor.feltlogger.features.job.remainingtasks.ui

data class RemainingTasksUiModel(
    val sections: List<Section>,
    val filter: Filter,
    val buttonAdd: Button?,
    val emptyMessage: String,
)
