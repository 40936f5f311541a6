/*
 * Job action that carries the chosen team, held as a JobItem.
 */
package no.callelor.feltlogger.features.job.model

data class PickFilter(val team: JobItem): JobAction(false)
