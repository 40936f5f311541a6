/*
 * Subclasses TypeReference with GoDataSource; the class body is empty.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.GoDataSource
import org.c.b.w as TypeReference

class GoDataSourceType : TypeReference<GoDataSource>()
