/*
 * Subclasses TypeReference with ServiceOrderSource, fixing that type in its superclass.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.ServiceOrderSource
import org.c.b.w as TypeReference

class ServiceOrderSourceType : TypeReference<ServiceOrderSource>()
