package no.callelor.feltlogger.features.job.action

import no.callelor.feature.map.mapfeatures.model.FeatureRecord

/**
 * The job menu of a job the user is logged in to: the job's name, the map feature its map button
 * opens (null when the job has none) and the menu's rows, top section first.
 */
internal data class JobList(
    val name: String,
    val mapFeatures: FeatureRecord?,
    val buttons: List<JobListItem>,
) : JobDetail() {
    /** The menu's rows in the order they are shown. */
    fun sections(): List<JobListItem> = buttons
}
