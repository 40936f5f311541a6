/*
 * Declares a TypeReference subclass whose superclass type argument is AssortmentReporter.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.AssortmentReporter
import org.c.b.w as TypeReference

class AssortmentReporterType : TypeReference<AssortmentReporter>()
