/*
 * Destination that opens the measurement detail screen for a single ticket.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.job.measurementticket.detail.MeasurementDetailArguments
import no.callelor.feltlogger.features.job.measurementticket.detail.MeasurementDetailNavigationScreen as MeasurementDetailScreen

/**
 * The ticket id is wrapped in MeasurementDetailArguments, and the presentation is left to
 * ScreenAction's default.
 */
data class MeasurementTicketDetails(val ticketId: String) : ScreenAction(screen = MeasurementDetailScreen(MeasurementDetailArguments(ticketId)))
