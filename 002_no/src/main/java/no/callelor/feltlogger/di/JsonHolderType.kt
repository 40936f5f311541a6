/*
 * Empty TypeReference subclass whose superclass type argument is JsonHolder.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.JsonHolder
import org.c.b.w as TypeReference

class JsonHolderType : TypeReference<JsonHolder>()
