/*
 * A subclass of w typed to DownloadMapDataSource, with no body of its own.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.map.fetch.DownloadMapDataSource
import org.c.b.w

class DownloadMapDataSourceKey : w<DownloadMapDataSource>()
