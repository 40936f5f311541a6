/*
 * Destination that opens the measurement ticket list, optionally narrowed to certain ticket ids.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.job.measurementticket.list.MeasurementListArguments
import no.callelor.feltlogger.features.job.measurementticket.list.MeasurementListNavigationScreen

/**
 * The id list defaults to null and is passed unchanged into MeasurementListArguments.
 */
data class MeasurementTickets(val filterTicketIds: List<String>? = null) : ScreenAction(screen = MeasurementListNavigationScreen(MeasurementListArguments(filterTicketIds)))
