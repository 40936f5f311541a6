/*
 * Empty TypeReference subclass fixing the type argument to SkogbrannDataSource.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.SkogbrannDataSource
import org.c.b.w as TypeReference

class SkogbrannDataSourceType : TypeReference<SkogbrannDataSource>()
