/*
 * Declares a TypeReference subclass whose superclass type argument is GoMapClient.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.GoMapClient
import org.c.b.w as TypeReference

class GoMapClientType : TypeReference<GoMapClient>()
