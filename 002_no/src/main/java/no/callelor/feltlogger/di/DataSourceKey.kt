/*
 * Typed to DataSource, the same type as SecondDataSourceKey and ThirdDataSourceKey.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.source.DataSource
import org.c.b.w

class DataSourceKey : w<DataSource>()
