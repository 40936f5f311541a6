/*
 * A subclass of w typed to ReportDataSource, with no body of its own.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.report.ReportDataSource
import org.c.b.w

class ReportDataSourceKey : w<ReportDataSource>()
