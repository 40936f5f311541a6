/*
 * Declares a subclass of w with DataSource, as two other classes here also do.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.source.DataSource
import org.c.b.w

class DataSourceProvider : w<DataSource>()
