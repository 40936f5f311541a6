/*
 * Job action that carries the JobStage picked as the status filter.
 */
package no.callelor.feltlogger.features.job.model

data class PickStatusFilter(val filter: JobStage): JobAction(false)
