/*
 * Wraps the ticket id handed to the measurement detail screen.
 */
package no.callelor.feltlogger.features.job.measurementticket.detail

import java.io.Serializable

@kotlinx.serialization.Serializable
data class MeasurementDetailArguments
constructor(
    val ticketId: String
) : Serializable
