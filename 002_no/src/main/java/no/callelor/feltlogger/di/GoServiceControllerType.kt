/*
 * Declares a TypeReference subclass for the gateway's GoServiceController type.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.GoServiceController
import org.c.b.w as TypeReference

class GoServiceControllerType : TypeReference<GoServiceController>()
