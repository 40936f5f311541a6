/*
 * A subclass of w typed to SkogdataClient, with no body of its own.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.SkogdataClient
import org.c.b.w

class SkogdataClientKey : w<SkogdataClient>()
