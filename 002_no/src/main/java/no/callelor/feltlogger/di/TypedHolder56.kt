/*
 * Names a concrete subclass of w typed with ControlFileDataSource.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.controlfile.ControlFileDataSource
import org.c.b.w

class TypedHolder56 : w<ControlFileDataSource>()
