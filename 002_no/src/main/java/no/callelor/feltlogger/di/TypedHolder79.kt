/*
 * Concrete w subclass typed with ControlFileDataSource, like TypedHolder56.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.controlfile.ControlFileDataSource
import org.c.b.w

class TypedHolder79 : w<ControlFileDataSource>()
