package no.callelor.feltlogger.features.job.model

/**
 * State of the production-stage filter in the search: the stage the search is filtered by, and
 * the stages offered to pick from.
 */
data class JobNode(val selected: JobStage, val items: List<JobStage>)
