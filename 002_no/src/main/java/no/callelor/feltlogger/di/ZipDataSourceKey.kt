/*
 * A subclass of w typed to ZipDataSource, with no body of its own.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.files.ZipDataSource
import org.c.b.w

class ZipDataSourceKey : w<ZipDataSource>()
