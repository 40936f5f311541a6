/*
 * Declares a TypeReference subclass for the gateway's TimeZoneSetter; the body is empty.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.TimeZoneSetter
import org.c.b.w as TypeReference

class TimeZoneSetterType : TypeReference<TimeZoneSetter>()
