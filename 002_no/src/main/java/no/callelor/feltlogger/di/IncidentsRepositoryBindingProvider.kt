/*
 * Declares a subclass of w that takes IncidentsRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.fetch2.IncidentsRepository
import org.c.b.w

class IncidentsRepositoryBindingProvider:w<IncidentsRepository>()
