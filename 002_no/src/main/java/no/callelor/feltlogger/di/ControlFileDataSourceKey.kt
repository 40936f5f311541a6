/*
 * A subclass of w typed to ControlFileDataSource, with no body of its own.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.controlfile.ControlFileDataSource
import org.c.b.w

class ControlFileDataSourceKey : w<ControlFileDataSource>()
