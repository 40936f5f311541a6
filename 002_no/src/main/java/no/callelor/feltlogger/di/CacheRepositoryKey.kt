/*
 * A subclass of w typed to CacheRepository, with no body of its own.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.orgconfig.CacheRepository
import org.c.b.w

class CacheRepositoryKey : w<CacheRepository>()
