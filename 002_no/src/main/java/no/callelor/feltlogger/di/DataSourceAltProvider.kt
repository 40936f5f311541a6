/*
 * Declares a subclass of w with DataSource, one of three such classes in this package.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.source.DataSource
import org.c.b.w

class DataSourceAltProvider : w<DataSource>()
