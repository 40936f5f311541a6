/*
 * Declares a subclass of w that takes GoDataSource as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.GoDataSource
import org.c.b.w

class GoDataSourceBindingProvider : w<GoDataSource>()
