/*
 * A subclass of w typed to SkogDataOrderDataSource, with no body of its own.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.skogdata.search.SkogDataOrderDataSource
import org.c.b.w

class SkogDataOrderDataSourceKey : w<SkogDataOrderDataSource>()
