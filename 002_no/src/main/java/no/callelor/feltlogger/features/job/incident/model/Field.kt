/*
 * Pairs a display label with its value for one incident attribute.
 */
package no.callelor.feltlogger.features.job.incident.model

data class Field(val label: String, val value: String)
