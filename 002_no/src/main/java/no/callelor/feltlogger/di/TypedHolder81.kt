/*
 * Concrete w subclass whose type argument is the orgconfig CacheRepository.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.orgconfig.CacheRepository
import org.c.b.w

class TypedHolder81 : w<CacheRepository>()
