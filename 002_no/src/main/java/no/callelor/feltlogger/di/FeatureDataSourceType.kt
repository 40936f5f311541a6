/*
 * Declares a TypeReference subclass over the gateway's FeatureDataSource, with no members.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.FeatureDataSource
import org.c.b.w as TypeReference

class FeatureDataSourceType : TypeReference<FeatureDataSource>()
