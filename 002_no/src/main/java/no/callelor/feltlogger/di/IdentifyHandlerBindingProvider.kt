/*
 * Declares a subclass of w that takes IdentifyHandler as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.map.flow.IdentifyHandler
import org.c.b.w

class IdentifyHandlerBindingProvider : w<IdentifyHandler>()
