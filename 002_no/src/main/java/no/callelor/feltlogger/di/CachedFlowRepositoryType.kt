package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.CachedFlowRepository
import org.kodein.type.TypeReference

/**
 * A runtime-retained type token for CachedFlowRepository, used by Kodein lookups.
 */
class CachedFlowRepositoryType : TypeReference<CachedFlowRepository>()
