/*
 * Subclasses TypeReference over SkogdataClient, recording the type in its generic superclass.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.SkogdataClient
import org.c.b.w as TypeReference

class SkogdataClientType : TypeReference<SkogdataClient>()
