/*
 * Declares a subclass of w with DataSource, alongside DataSourceAltProvider and
 * DataSourceProvider.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.source.DataSource
import org.c.b.w

class DataSourceBindingProvider : w<DataSource>()
