/*
 * A subclass of w typed to CommonDataSource, with no body of its own.
 */
package no.callelor.feltlogger.di

import no.callelor.library.feature.common.datasource.CommonDataSource
import org.c.b.w

class CommonDatasourceKey : w<CommonDataSource>()
