/*
 * Declares a TypeReference subclass for CachedFlowRepository; it adds no members.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.CachedFlowRepository
import org.c.b.w as TypeReference

class CachedFlowRepositoryType : TypeReference<CachedFlowRepository>()
