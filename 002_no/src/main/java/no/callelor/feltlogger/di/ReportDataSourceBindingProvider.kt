/*
 * Declares a subclass of w that takes ReportDataSource as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.report.ReportDataSource
import org.c.b.w

class ReportDataSourceBindingProvider : w<ReportDataSource>()
