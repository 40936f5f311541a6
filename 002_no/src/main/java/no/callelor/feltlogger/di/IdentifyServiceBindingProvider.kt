/*
 * Declares a subclass of w that takes IdentifyService as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.map.IdentifyService
import org.c.b.w

class IdentifyServiceBindingProvider : w<IdentifyService>()
