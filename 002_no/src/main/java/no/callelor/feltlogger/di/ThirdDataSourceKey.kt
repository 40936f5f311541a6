/*
 * Typed to DataSource, the same type as DataSourceKey and SecondDataSourceKey.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.source.DataSource
import org.c.b.w

class ThirdDataSourceKey : w<DataSource>()
