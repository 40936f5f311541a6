/*
 * Declares a TypeReference subclass over the gateway's OrgSettingsService; no members.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.OrgSettingsService
import org.c.b.w as TypeReference

class OrgSettingsServiceType : TypeReference<OrgSettingsService>()
