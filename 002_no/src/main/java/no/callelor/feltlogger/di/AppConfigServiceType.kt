package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.AppConfigService
import org.kodein.type.TypeReference

/**
 * A runtime-retained type token for AppConfigService, used by Kodein lookups.
 */
class AppConfigServiceType : TypeReference<AppConfigService>()
