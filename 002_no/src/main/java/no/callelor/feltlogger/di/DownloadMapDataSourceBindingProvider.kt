/*
 * Declares a subclass of w that takes DownloadMapDataSource as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.map.fetch.DownloadMapDataSource
import org.c.b.w

class DownloadMapDataSourceBindingProvider : w<DownloadMapDataSource>()
