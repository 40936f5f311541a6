/*
 * Declares a subclass of w that takes MeasurementListRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.measurementticket.list.MeasurementListRepository
import org.c.b.w

class MeasurementTicketListBindingProvider : w<MeasurementListRepository>()
