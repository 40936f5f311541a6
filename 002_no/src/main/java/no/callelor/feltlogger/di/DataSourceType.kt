/*
 * Empty TypeReference subclass fixing the argument to common.model.source's DataSource.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.source.DataSource
import org.c.b.w as TypeReference

class DataSourceType : TypeReference<DataSource>()
