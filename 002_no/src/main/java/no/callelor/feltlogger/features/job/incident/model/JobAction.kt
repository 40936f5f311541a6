/*
 * Sealed base for the actions a job screen can emit.
 */
package no.callelor.feltlogger.features.job.incident.model

sealed class JobAction
