/*
 * Arguments for the measurement list, serializable both with kotlinx.serialization and
 * java.io.Serializable; filterTicketIds is nullable, so it can be absent as well as empty.
 */
package no.callelor.feltlogger.features.job.measurementticket.list

import kotlinx.serialization.Serializable

@Serializable
data class MeasurementListArguments(
    val filterTicketIds: List<String>?
) : java.io.Serializable
