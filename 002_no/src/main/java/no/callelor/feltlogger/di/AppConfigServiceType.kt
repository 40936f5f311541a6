/*
 * Subclasses TypeReference with AppConfigService, keeping that argument readable through
 * reflection at run time.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.AppConfigService
import org.c.b.w as TypeReference

class AppConfigServiceType : TypeReference<AppConfigService>()
